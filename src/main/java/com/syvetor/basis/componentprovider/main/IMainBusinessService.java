/*
 * Declares what the main screen needs from the business it hosts. This covers lifecycle callbacks
 * and flags such as login, ads, forced update and test mode. It also covers the business's config
 * and debug model, and hooks on the host activity for system bars, intents, permissions and
 * release. The business builds its page with createFragment, and navigateTo hands the page to the
 * host through a FragmentContainer.
 */
package com.syvetor.basis.componentprovider.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.basis.componentprovider.syh.bean.EventBean;
import com.telmeno.core.debugtools.model.DebugModel;

import org.json.JSONObject;

import unnamed.BusinessConfig;
import unnamed.GameConfig;
import unnamed.StatusListener;

/**
 * The business that the main screen hosts: its page, its permission check, its system bars and its launch extras.
 */
public interface IMainBusinessService {

    void onRefresh();

    void init(Context context);

    boolean isSupported();

    /**
     * The return type is the boxed Boolean, so an implementation may return null as well as true
     * or false, and callers must allow for it.
     */
    Boolean getCachedValue();

    boolean isLoginRequired();

    void onStop();

    void onReload();

    void onStart();

    boolean isAdEnabled();

    void onAgreementAccepted();

    boolean isForceUpdate();

    boolean isTestMode();

    boolean shouldIntercept();

    DebugModel getDebugModel();

    BusinessConfig getConfig();

    void setupSystemBars(Activity activity);

    void captureIntent(Activity activity, Intent intent);

    void scheduleStickyPost(Activity activity);

    void handleEvent(EventBean bean);

    LayoutBaseFragment createFragment(GameConfig gameConfig);

    void onVisibilityChanged(boolean visible);

    void onActivityPaused(Activity activity);

    void showStatusBar(Activity activity);

    String getChannelId();

    void onReport(JSONObject json);

    boolean isNonVip(String s);

    void parseExtras(JSONObject obj);

    void checkPermission(StatusListener listener);

    void navigateTo(Activity activity, GameConfig gameConfig, FragmentContainer container);

    void releaseResources(Activity activity);

    void onActivityCreated(Activity activity, Bundle bundle);

    void runWithPermission(Activity activity, Runnable runnable, Runnable otherRunnable);

    /** Where the business's page goes on the main screen. */
    interface FragmentContainer {
        /**
         * The host implements this and passes it into navigateTo, so the business places its page
         * through the host instead of adding it itself.
         */
        void addFragment(LayoutBaseFragment fragment);
    }
}
