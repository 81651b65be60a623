// Stand-in for the Tencent GDT ad SDK (not served by any registry): only the members this project calls.
package com.qq.e.ads.splash;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.qq.e.comm.LoadingAd;
import com.qq.e.comm.util.AdError;
import com.telmeno.core.R;

/** A splash ad: fetched first, then shown in the caller's container for five seconds, ticking each second. */
public class SplashAD extends LoadingAd {
    private static final long SHOW_MILLIS = 5000;
    private static final long TICK_MILLIS = 1000;
    // how long a fetched ad may wait to be shown
    private static final long EXPIRE_MILLIS = 30 * 60 * 1000;

    private final SplashADListener listener;
    private boolean ready;

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this(context, posId, listener, fetchDelay, null);
    }

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay, String token) {
        super(posId, token);
        this.listener = listener;
    }

    public void fetchAdOnly() {
        load(error -> {
            if (error != null) {
                listener.onNoAD(error);
            } else {
                ready = true;
                listener.onADLoaded(System.currentTimeMillis() + EXPIRE_MILLIS);
            }
        });
    }

    public void showAd(ViewGroup container) {
        if (!ready) {
            listener.onNoAD(new AdError(4003, "splash ad is not fetched"));
            return;
        }
        ready = false;
        ImageView adView = new ImageView(container.getContext());
        adView.setScaleType(ImageView.ScaleType.FIT_XY);
        adView.setImageResource(R.drawable.gdt_standin_ad);
        adView.setOnClickListener(v -> listener.onADClicked());
        container.addView(adView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        listener.onADPresent();
        listener.onADExposure();
        for (long left = SHOW_MILLIS - TICK_MILLIS; left >= 0; left -= TICK_MILLIS) {
            long millisUntilFinished = left;
            main.postDelayed(() -> listener.onADTick(millisUntilFinished), SHOW_MILLIS - left);
        }
        main.postDelayed(() -> {
            container.removeView(adView);
            listener.onADDismissed();
        }, SHOW_MILLIS);
    }
}
