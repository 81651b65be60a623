// Stand-in for the Sigmob ad SDK (not served by any registry): only the members this project calls.
package com.sigmob.windad.Splash;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sigmob.windad.WindAdError;
import com.telmeno.core.sigmobcore.R;

public class WindSplashAD {
    // how long a shown splash stays before it closes
    private static final long SHOW_MILLIS = 5000;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final WindSplashAdRequest request;
    private final WindSplashADListener listener;
    private boolean ready;
    private ImageView adView;

    public WindSplashAD(WindSplashAdRequest request, WindSplashADListener listener) {
        this.request = request;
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
            if (error != null) {
                listener.onSplashAdLoadFail(new WindAdError(1001, error), request.placementId);
            } else {
                ready = true;
                listener.onSplashAdLoadSuccess(request.placementId);
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show(ViewGroup container) {
        if (!ready || container == null) {
            listener.onSplashAdShowError(new WindAdError(1002, "splash ad is not loaded or has no container"), request.placementId);
            return;
        }
        ready = false;
        adView = new ImageView(container.getContext());
        adView.setScaleType(ImageView.ScaleType.FIT_XY);
        adView.setImageResource(R.drawable.sigmob_standin_ad);
        adView.setOnClickListener(v -> listener.onSplashAdClick(request.placementId));
        container.addView(adView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        listener.onSplashAdShow(request.placementId);
        main.postDelayed(() -> {
            if (!request.disableAutoHideAd && adView.getParent() instanceof ViewGroup) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            listener.onSplashAdClose(request.placementId);
        }, SHOW_MILLIS);
    }

    public void destroy() {
        main.removeCallbacksAndMessages(null);
        ready = false;
        if (adView != null) {
            adView.setOnClickListener(null);
        }
    }
}
