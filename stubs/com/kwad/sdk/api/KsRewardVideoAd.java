// Stand-in for the Kuaishou ad SDK (not served by any registry): only the members this project calls.
package com.kwad.sdk.api;

import android.app.Activity;

public class KsRewardVideoAd extends KsAd {
    private RewardAdInteractionListener listener;

    KsRewardVideoAd(KsScene scene) {
        super(scene);
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    // The stand-in's video has no length: it starts, ends, rewards and its page closes in turn.
    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        if (!play()) {
            listener.onVideoPlayError(1, 0);
            return;
        }
        listener.onVideoPlayStart();
        main.post(() -> {
            listener.onVideoPlayEnd();
            listener.onRewardVerify();
            listener.onPageDismiss();
        });
    }

    public interface RewardAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoSkipToEnd(long playDuration);

        void onVideoPlayStart();

        void onRewardVerify();

        void onRewardStepVerify(int taskType, int currentTaskStatus);

        void onExtraRewardVerify(int extraRewardType);
    }
}
