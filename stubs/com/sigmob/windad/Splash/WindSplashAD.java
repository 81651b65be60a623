// Stand-in for the Sigmob ad SDK (not served by any registry): only the members this project calls.
package com.sigmob.windad.Splash;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindLoadingAd;
import com.telmeno.core.sigmobcore.R;

public class WindSplashAD extends WindLoadingAd {
    // how long a shown splash stays before it closes
    private static final long SHOW_MILLIS = 5000;

    private final WindSplashAdRequest request;
    private final WindSplashADListener listener;
    private boolean ready;
    private ImageView adView;

    public WindSplashAD(WindSplashAdRequest request, WindSplashADListener listener) {
        super(request.placementId);
        this.request = request;
        this.listener = listener;
    }

    @Override
    protected void onLoad(WindAdError error) {
        if (error != null) {
            listener.onSplashAdLoadFail(error, placementId);
        } else {
            ready = true;
            listener.onSplashAdLoadSuccess(placementId);
        }
    }

    public boolean isReady() {
        return ready;
    }

    public void show(ViewGroup container) {
        if (!ready || container == null) {
            listener.onSplashAdShowError(new WindAdError(1002, "splash ad is not loaded or has no container"), placementId);
            return;
        }
        ready = false;
        adView = new ImageView(container.getContext());
        adView.setScaleType(ImageView.ScaleType.FIT_XY);
        // A bundled image shows in place of a served ad.
        adView.setImageResource(R.drawable.sigmob_standin_ad);
        adView.setOnClickListener(v -> listener.onSplashAdClick(placementId));
        container.addView(adView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        listener.onSplashAdShow(placementId);
        // Unless destroy comes first, the close follows after a fixed five seconds, and
        // onSplashAdSkip never fires, as this stub draws no skip button.
        main.postDelayed(() -> {
            if (!request.disableAutoHideAd && adView.getParent() instanceof ViewGroup) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            listener.onSplashAdClose(placementId);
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
