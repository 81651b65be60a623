// Stand-in for the Sigmob ad SDK (not served by any registry): only the members this project calls.
package com.sigmob.windad.interstitial;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.sigmob.windad.WindAdError;

import java.util.Map;

public class WindInterstitialAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final WindInterstitialAdRequest request;
    private WindInterstitialAdListener listener;
    private boolean ready;

    public WindInterstitialAd(WindInterstitialAdRequest request) {
        this.request = request;
    }

    public void setWindInterstitialAdListener(WindInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        load(TextUtils.isEmpty(request.placementId) ? "placement id is empty" : null);
    }

    public void loadAd(String bidResponse) {
        load(TextUtils.isEmpty(request.placementId) || TextUtils.isEmpty(bidResponse) ? "placement id or bid response is empty" : null);
    }

    private void load(String error) {
        main.post(() -> {
            if (listener == null) {
                return;
            }
            if (error != null) {
                listener.onInterstitialAdLoadError(new WindAdError(1001, error), request.placementId);
            } else {
                ready = true;
                listener.onInterstitialAdPreLoadSuccess(request.placementId);
                listener.onInterstitialAdLoadSuccess(request.placementId);
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    // The stand-in's video has no length: it starts, ends and closes in turn.
    public void show(Map<String, String> options) {
        if (!ready) {
            listener.onInterstitialAdPlayError(new WindAdError(1002, "interstitial ad is not loaded"), request.placementId);
            return;
        }
        ready = false;
        listener.onInterstitialAdPlayStart(request.placementId);
        main.post(() -> {
            listener.onInterstitialAdPlayEnd(request.placementId);
            listener.onInterstitialAdClosed(request.placementId);
        });
    }

    public void destroy() {
        main.removeCallbacksAndMessages(null);
        ready = false;
    }
}
