// Stand-in for the Kuaishou ad SDK (not served by any registry): only the members this project calls.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public class KsFeedAd extends KsAd {
    private AdInteractionListener listener;
    private View feedView;

    KsFeedAd(KsScene scene) {
        super(scene);
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void setVideoSoundEnable(boolean enable) {
    }

    /** The ad's one view: it tells the listener when it is on screen and when it is clicked. */
    public View getFeedView(Context context) {
        if (feedView == null) {
            feedView = adView(context, () -> listener.onAdShow(), () -> listener.onAdClicked());
        }
        return feedView;
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onDislikeClicked();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }
}
