// Stand-in for the Sigmob ad SDK (not served by any registry): only the members this project calls.
package com.sigmob.windad.rewardVideo;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.sigmob.windad.WindAdError;

import java.util.Map;

public class WindRewardVideoAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final WindRewardAdRequest request;
    private WindRewardVideoAdListener listener;
    private boolean ready;

    public WindRewardVideoAd(WindRewardAdRequest request) {
        this.request = request;
    }

    public void setWindRewardVideoAdListener(WindRewardVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        load(TextUtils.isEmpty(request.placementId) ? "placement id is empty" : null);
    }

    public void loadAd(String bidToken) {
        load(TextUtils.isEmpty(request.placementId) || TextUtils.isEmpty(bidToken) ? "placement id or bid token is empty" : null);
    }

    private void load(String error) {
        main.post(() -> {
            if (listener == null) {
                return;
            }
            if (error != null) {
                listener.onRewardAdLoadError(new WindAdError(1001, error), request.placementId);
            } else {
                ready = true;
                listener.onRewardAdPreLoadSuccess(request.placementId);
                listener.onRewardAdLoadSuccess(request.placementId);
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    // The stand-in's video has no length: it starts, ends, rewards and closes in turn.
    public void show(Map<String, String> options) {
        if (!ready) {
            listener.onRewardAdPlayError(new WindAdError(1002, "reward video is not loaded"), request.placementId);
            return;
        }
        ready = false;
        listener.onRewardAdPlayStart(request.placementId);
        main.post(() -> {
            listener.onRewardAdPlayEnd(request.placementId);
            listener.onRewardAdRewarded(new WindRewardInfo(true), request.placementId);
            listener.onRewardAdClosed(request.placementId);
        });
    }

    public void destroy() {
        main.removeCallbacksAndMessages(null);
        ready = false;
    }
}
