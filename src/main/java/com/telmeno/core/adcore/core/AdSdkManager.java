package com.telmeno.core.adcore.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.syvetor.basis.componentprovider.ComponentProvider;
import com.syvetor.vipgift.VipGiftConfig;
import com.telmeno.core.base.log.LogSwitchManager;
import com.telmeno.core.base.beans.ali.IAliCallback;
import com.telmeno.core.base.beans.wx.IWxCallback;
import com.telmeno.core.base.beans.wx.WxLoginResult;
import com.telmeno.core.base.services.IModuleSceneAdService;
import com.telmeno.core.base.services.ISupportService;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.base.services.ModuleSceneAdService;
import com.telmeno.core.base.services.ModuleSupportService;
import com.telmeno.core.base.services.ModuleUserService;
import com.telmeno.core.base.services.ServiceLocator;
import com.telmeno.core.support.functions.SupportFunctions;

import org.json.JSONObject;

import unnamed.AdRecordStore;
import unnamed.EventFilterFactory;
import unnamed.LogUtils2;
import unnamed.StatManager;

/**
 * The ad core: started once by the host app with its parameters, then reached by every loader.
 */
public class AdSdkManager {
    private static final AdSdkManager INSTANCE = new AdSdkManager();

    private static Application application;
    private static i params;
    private static Class<?> launchActivityClass;

    public static AdSdkManager getInstance() {
        return INSTANCE;
    }

    public static void init(Application app, i sdkParams, Class<?> launchActivity) {
        application = app;
        params = sdkParams;
        launchActivityClass = launchActivity;
        LogUtils2.setEnabled(sdkParams.debug);
        LogSwitchManager.getInstance().updateEnabledConfigs(sdkParams.logConfigs);
        ServiceLocator.register(IModuleSceneAdService.class, new ModuleSceneAdService());
        ServiceLocator.register(IUserService.class, new ModuleUserService());
        ServiceLocator.register(ISupportService.class, new ModuleSupportService());
        StatManager.getInstance(app).startTracking(new EventFilterFactory().createFilter());
        AdRecordStore.getInstance().start2();
    }

    public static Application getApplication() {
        return application;
    }

    public static Context getContext() {
        return application;
    }

    public static i getParams() {
        return params;
    }

    public static boolean isDebug() {
        return params != null && params.debug;
    }

    public static void setLaunchActivityClass(Class<?> activityClass) {
        launchActivityClass = activityClass;
    }

    public Class<?> getLaunchActivityClass() {
        return launchActivityClass;
    }

    /** Opens the page on which the user withdraws the privacy agreement. */
    public static void openRollback(Activity activity) {
        SupportFunctions.openPage(activity, "rollback");
    }

    /** Signs the user out: the token and id that the app keeps for the user are dropped. */
    public static void logoutAccount(Activity activity) {
        ComponentProvider.INSTANCE.getComponents().user().logout();
    }

    /** Asks for a WeChat sign-in: the ad core has none of its own, so the authorization fails. */
    public static void callWxLogin(Context context, IWxCallback callback) {
        callback.onWxLoginAuthorizeResult(new WxLoginResult(-1));
    }

    /** Asks for an Alipay sign-in: the ad core has none of its own, so it fails. */
    public static void callAliLogin(Activity activity, IAliCallback callback) {
        callback.onLoginFailure("no Alipay sign-in in the ad core");
    }

    /** The channel the host app names besides its own, if any. */
    public static String getCustomChannel() {
        return params != null ? params.customChannel : null;
    }

    /** The host app's own channel. */
    public static String getDefaultChannel() {
        return params != null ? params.channel : null;
    }

    /** Whether the core was started. */
    public boolean isEnabled() {
        return params != null;
    }

    /** The SDK's build flavor as the host app named it, which the statistics carry. */
    public String getSdkFlag() {
        return params != null ? params.flavor : null;
    }

    /** The head that the core's requests carry, which the statistics of a position's request carry too. */
    public JSONObject getReportParam() {
        return params != null && params.requestHeadProvider != null ? params.requestHeadProvider.a() : null;
    }

    /** The host app's product, as the statistics name it. */
    public static String getAppIdentifier() {
        return params != null ? params.getProductId() : null;
    }

    /** The app's id with Baidu's ad SDK, as the app's config names it. */
    public String getBaiduAppSid() {
        return VipGiftConfig.BAIDU_APP_ID;
    }

    /** The host app's id with the ad SDK. */
    public static String getAppId() {
        return params != null ? params.appId : null;
    }
}
