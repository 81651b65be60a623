// Stand-in for the Kuaishou ad SDK (not served by any registry): only the members this project calls.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public class KsSplashScreenAd extends KsAd {

    KsSplashScreenAd(KsScene scene) {
        super(scene);
    }

    /** The splash: once on screen it shows for its time, then ends; it tells the listener of its clicks. */
    public View getView(Context context, SplashScreenAdInteractionListener listener) {
        return adView(context, () -> {
            listener.onAdShowStart();
            main.postDelayed(listener::onAdShowEnd, SHOW_MILLIS);
        }, listener::onAdClicked);
    }

    public interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowError(int code, String msg);

        void onAdShowEnd();

        void onAdShowStart();

        void onSkippedAd();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();

        void onDownloadTipsDialogCancel();
    }
}
