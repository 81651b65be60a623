// Stand-in for the Kuaishou ad SDK (not served by any registry): only the members this project calls.
package com.kwad.sdk.api;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;
import com.telmeno.core.kuaishoucore.R;

import java.util.Collections;
import java.util.List;

/** A native ad made from its position id: texts and a placeholder image, for the app to show in its own views. */
public class KsNativeAd extends KsAd {

    KsNativeAd(KsScene scene) {
        super(scene);
    }

    public String getAppName() {
        return "Kuaishou ad " + scene.posId;
    }

    public String getAdDescription() {
        return "Kuaishou native ad for position " + scene.posId;
    }

    public String getActionDescription() {
        return "Open";
    }

    public String getAdSource() {
        return "Kuaishou";
    }

    public String getAppIconUrl() {
        return "drawable://" + R.drawable.kuaishou_standin_ad;
    }

    public List<KsImage> getImageList() {
        return Collections.singletonList(new KsImage(getAppIconUrl()));
    }

    // 2: the ad opens a page (it is no app to download)
    public int getInteractionType() {
        return 2;
    }

    // The stand-in's ads are images: none has a video.
    public View getVideoView(Context context, KSAdVideoPlayConfigImpl config) {
        return null;
    }

    /** Clicks on the views go to the listener, and the ad tells once that it is shown. */
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, AdInteractionListener listener) {
        for (View view : clickViews) {
            view.setOnClickListener(v -> listener.onAdClicked(v, this));
        }
        if (play()) {
            main.post(() -> listener.onAdShow(this));
        }
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, KsNativeAd ad);

        void onAdShow(KsNativeAd ad);

        boolean handleDownloadDialog(DialogInterface.OnClickListener listener);

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }
}
