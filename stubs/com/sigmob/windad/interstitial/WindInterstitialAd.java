// Stand-in for the Sigmob ad SDK (not served by any registry): only the members this project calls.
package com.sigmob.windad.interstitial;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindLoadingAd;

import java.util.Map;

public class WindInterstitialAd extends WindLoadingAd {
    private WindInterstitialAdListener listener;
    private boolean ready;

    public WindInterstitialAd(WindInterstitialAdRequest request) {
        super(request.placementId);
    }

    public void setWindInterstitialAdListener(WindInterstitialAdListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onLoad(WindAdError error) {
        if (listener == null) {
            return;
        }
        if (error != null) {
            listener.onInterstitialAdLoadError(error, placementId);
        } else {
            ready = true;
            listener.onInterstitialAdPreLoadSuccess(placementId);
            listener.onInterstitialAdLoadSuccess(placementId);
        }
    }

    public boolean isReady() {
        return ready;
    }

    // The stand-in's video has no length: it starts, ends and closes in turn.
    public void show(Map<String, String> options) {
        if (!ready) {
            listener.onInterstitialAdPlayError(new WindAdError(1002, "interstitial ad is not loaded"), placementId);
            return;
        }
        ready = false;
        // Nothing goes on screen: start, end and close come in turn and no click is reported,
        // where the real SDK shows a full-screen ad.
        listener.onInterstitialAdPlayStart(placementId);
        main.post(() -> {
            listener.onInterstitialAdPlayEnd(placementId);
            listener.onInterstitialAdClosed(placementId);
        });
    }

    public void destroy() {
        main.removeCallbacksAndMessages(null);
        ready = false;
    }
}
