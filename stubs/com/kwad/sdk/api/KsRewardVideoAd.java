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

    // The video starts, ends and rewards, and its page closes.
    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        playVideo(() -> listener.onVideoPlayError(1, 0), listener::onVideoPlayStart, () -> {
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
