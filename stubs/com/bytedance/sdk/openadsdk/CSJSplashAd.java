// Stand-in for the CSJ (Pangle) ad SDK (not served by any registry): only the members this project calls. The splash
// is the placeholder image; shown in its container, it closes when its time is over (close type 1) and, if a
// click-eye listener is set, is then ready to show as a small view.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class CSJSplashAd extends TTLoadedAd {
    private static final long SHOW_MILLIS = 5000;
    private static final int CLOSED_TIME_OVER = 1;

    private final View view;
    private SplashAdListener listener;
    private SplashClickEyeListener clickEyeListener;

    CSJSplashAd(Context context, AdSlot slot) {
        super(context, slot);
        view = placeholder();
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSplashAdClick(this);
            }
        });
    }

    public View getSplashView() {
        return view;
    }

    /** The ad opens a page (an app ad, which downloads, would be 4). */
    public int getInteractionType() {
        return 3;
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public void setSplashClickEyeListener(SplashClickEyeListener listener) {
        clickEyeListener = listener;
    }

    public void showSplashView(ViewGroup container) {
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (listener != null) {
            listener.onSplashAdShow(this);
        }
        main.postDelayed(() -> {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            if (listener != null) {
                listener.onSplashAdClose(this, CLOSED_TIME_OVER);
            }
            if (clickEyeListener != null) {
                clickEyeListener.onSplashClickEyeReadyToShow(this);
            }
        }, SHOW_MILLIS);
    }

    /** Shows the splash as a small view in the container. */
    public void showSplashClickEyeView(ViewGroup container) {
        if (view.getParent() == null) {
            container.addView(view);
        }
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    public interface SplashClickEyeListener {
        void onSplashClickEyeReadyToShow(CSJSplashAd ad);

        void onSplashClickEyeClick();

        void onSplashClickEyeClose();
    }
}
