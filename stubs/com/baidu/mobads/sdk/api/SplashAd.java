// Stand-in for the Baidu ad SDK (not served by any registry): only the members this project calls. A loaded splash
// has its image cached at once, unless a test says its download fails; shown, it fills the container and closes after its time.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.telmeno.core.baiducore.R;

public class SplashAd extends BaiduAd {
    // how long a shown splash stays before it closes
    private static final long SHOW_MILLIS = 5000;

    private static volatile boolean cacheFails;

    private final Context context;
    private final RequestParameters parameters;
    private final SplashInteractionListener listener;
    private ImageView adView;

    public SplashAd(Context context, String adPlaceId, RequestParameters parameters, SplashInteractionListener listener) {
        super(adPlaceId);
        this.context = context;
        this.parameters = parameters;
        this.listener = listener;
    }

    /** Whether the splashes loaded from now on fail to download their image (the SDK's network would tell; here a test tells it). */
    public static void setCacheFails(boolean fails) {
        cacheFails = fails;
    }

    public void load() {
        request(listener::onAdFailed, () -> {
            listener.onADLoaded();
            if (cacheFails) {
                ready = false;
                listener.onAdCacheFailed();
            } else {
                listener.onAdCacheSuccess();
            }
        });
    }

    public void show(ViewGroup container) {
        if (!ready) {
            listener.onAdFailed("splash ad is not loaded");
            return;
        }
        ready = false;
        adView = new ImageView(context);
        adView.setScaleType(ImageView.ScaleType.FIT_XY);
        adView.setImageResource(R.drawable.baidu_standin_ad);
        adView.setOnClickListener(v -> listener.onAdClick());
        container.addView(adView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        listener.onAdPresent();
        main.postDelayed(() -> {
            container.removeView(adView);
            listener.onAdDismissed();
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
