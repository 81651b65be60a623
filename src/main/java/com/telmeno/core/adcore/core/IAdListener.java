package com.telmeno.core.adcore.core;

/**
 * Callbacks of one ad's life: load, show, click, close, and the video / reward steps.
 */
public interface IAdListener {

    void onAdLoaded();

    void onAdFailed(String message);

    void onAdClicked();

    void onAdShowed();

    void onAdShowFailed();

    void onAdClosed();

    void onVideoFinish();

    void onRewardFinish();

    void onSkippedVideo();

    void onStimulateSuccess();
}
