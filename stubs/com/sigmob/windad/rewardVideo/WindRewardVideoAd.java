// Stand-in for the Sigmob ad SDK (not served by any registry): only the members this project calls.
package com.sigmob.windad.rewardVideo;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindLoadingAd;

import java.util.Map;

public class WindRewardVideoAd extends WindLoadingAd {
    private WindRewardVideoAdListener listener;
    private boolean ready;

    public WindRewardVideoAd(WindRewardAdRequest request) {
        super(request.placementId);
    }

    public void setWindRewardVideoAdListener(WindRewardVideoAdListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onLoad(WindAdError error) {
        if (listener == null) {
            return;
        }
        if (error != null) {
            listener.onRewardAdLoadError(error, placementId);
        } else {
            ready = true;
            listener.onRewardAdPreLoadSuccess(placementId);
            listener.onRewardAdLoadSuccess(placementId);
        }
    }

    public boolean isReady() {
        return ready;
    }

    // The stand-in's video has no length: it starts, ends, rewards and closes in turn.
    public void show(Map<String, String> options) {
        if (!ready) {
            listener.onRewardAdPlayError(new WindAdError(1002, "reward video is not loaded"), placementId);
            return;
        }
        ready = false;
        // Nothing goes on screen, yet end, an always granted reward and close follow at once,
        // where the real SDK first plays a full-screen video.
        listener.onRewardAdPlayStart(placementId);
        main.post(() -> {
            listener.onRewardAdPlayEnd(placementId);
            listener.onRewardAdRewarded(new WindRewardInfo(true), placementId);
            listener.onRewardAdClosed(placementId);
        });
    }

    public void destroy() {
        main.removeCallbacksAndMessages(null);
        ready = false;
    }
}
