package com.telmeno.core.adcore.core;

import android.view.ViewGroup;

/**
 * What the caller of an ad position hands to its loaders: where to show the ad and how to dress it.
 */
public class AdWorkerParams {

    private ViewGroup bannerContainer;
    private String videoTips;
    private int[] drawVideoBtnColors;
    private int drawVideoBtnTextColor;
    private boolean shouldShowTTSplashAnim;

    /** The view the ad is shown in; null where the ad shows on its own screen. */
    public ViewGroup getBannerContainer() {
        return bannerContainer;
    }

    public String getVideoTips() {
        return videoTips;
    }

    public int[] getDrawVideoBtnColors() {
        return drawVideoBtnColors;
    }

    /** The draw video's button text colour; 0 keeps the style's own. */
    public int getDrawVideoBtnTextColor() {
        return drawVideoBtnTextColor;
    }

    public boolean isShouldShowTTSplashAnim() {
        return shouldShowTTSplashAnim;
    }
}
