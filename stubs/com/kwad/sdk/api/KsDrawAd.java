// Stand-in for the Kuaishou ad SDK (not served by any registry): only the members this project calls.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public class KsDrawAd extends KsAd {
    private AdInteractionListener listener;
    private View drawView;

    KsDrawAd(KsScene scene) {
        super(scene);
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /** The ad's one view: on screen, its video (of no length) plays to the end; it tells the listener of its clicks. */
    public View getDrawView(Context context) {
        if (drawView == null) {
            drawView = adView(context, () -> {
                listener.onAdShow();
                listener.onVideoPlayStart();
                main.post(() -> listener.onVideoPlayEnd());
            }, () -> listener.onAdClicked());
        }
        return drawView;
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onVideoPlayStart();

        void onVideoPlayPause();

        void onVideoPlayResume();

        void onVideoPlayEnd();

        void onVideoPlayError();
    }
}
