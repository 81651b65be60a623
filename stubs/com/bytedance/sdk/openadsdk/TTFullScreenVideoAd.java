// Stand-in for the CSJ (Pangle) ad SDK (not served by any registry): only the members this project calls. The video
// has no length: once shown it completes and closes in turn.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;

public class TTFullScreenVideoAd extends TTLoadedAd {
    private FullScreenVideoAdInteractionListener listener;

    TTFullScreenVideoAd(Context context, AdSlot slot) {
        super(context, slot);
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        showFullScreenVideoAd(activity, null, null);
    }

    public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scene, String sceneName) {
        if (listener == null) {
            return;
        }
        listener.onAdShow();
        main.post(() -> {
            listener.onVideoComplete();
            listener.onAdClose();
        });
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }
}
