package com.telmeno.core.adcore.ad.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

/**
 * The click-eye of a CSJ splash that shows as an icon: once the splash is over, its view shrinks into the corner of
 * its container and stays there as a small view until it is closed.
 */
public class ClickEyeManager {

    private static final ClickEyeManager INSTANCE = new ClickEyeManager();
    private static final long ANIM_MILLIS = 300;
    /** How small the splash view gets: a third of its size. */
    private static final float ICON_SCALE = 1f / 3;

    private View clickEyeView;
    private boolean readyToShow;

    public static ClickEyeManager getInstance() {
        return INSTANCE;
    }

    /** Keeps the view of the splash ad that turns into its click-eye over the window's decor view. */
    public void attach(CSJSplashAd splashAd, View clickEyeView, View decorView) {
        this.clickEyeView = clickEyeView;
        readyToShow = false;
    }

    /** The splash is over and its click-eye may show. */
    public void setReadyToShow(boolean readyToShow) {
        this.readyToShow = readyToShow;
    }

    /** Whether the click-eye is on the screen: ready to show, with its view in a container. */
    public boolean isShowing() {
        return readyToShow && clickEyeView != null && clickEyeView.getParent() != null;
    }

    /** Shrinks the splash view into the bottom right corner of the container, telling its progress in percent. */
    public void startAnim(View splashView, ViewGroup container, ClickEyeCallback callback) {
        splashView.setPivotX(container.getWidth());
        splashView.setPivotY(container.getHeight());
        ValueAnimator animator = ValueAnimator.ofInt(0, 100).setDuration(ANIM_MILLIS);
        animator.addUpdateListener(animation -> {
            int rate = (int) animation.getAnimatedValue();
            float scale = 1 - (1 - ICON_SCALE) * rate / 100f;
            splashView.setScaleX(scale);
            splashView.setScaleY(scale);
            callback.onProgress(rate);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                callback.onFinished();
            }
        });
        animator.start();
    }

    /** Takes the click-eye off the screen. */
    public void hide() {
        if (clickEyeView != null && clickEyeView.getParent() instanceof ViewGroup) {
            ((ViewGroup) clickEyeView.getParent()).removeView(clickEyeView);
        }
        clickEyeView = null;
        readyToShow = false;
    }

    public interface ClickEyeCallback {
        void onProgress(int rate);

        void onFinished();
    }
}
