// Stand-in for the Baidu ad SDK (not served by any registry): only the members this project calls. A loaded video
// is cached at once; it has no length: shown, it plays to its end and closes in turn.
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class FullScreenVideoAd extends BaiduAd {
    protected final FullScreenVideoAdListener listener;
    private RequestParameters parameters;

    public FullScreenVideoAd(Context context, String adPlaceId, FullScreenVideoAdListener listener, boolean useSurfaceView) {
        super(adPlaceId);
        this.listener = listener;
    }

    public void setRequestParameters(RequestParameters parameters) {
        this.parameters = parameters;
    }

    public void load() {
        request(listener::onAdFailed, () -> {
            listener.onAdLoaded();
            listener.onVideoDownloadSuccess();
        });
    }

    public void show() {
        if (!ready) {
            listener.onAdFailed("video is not loaded");
            return;
        }
        ready = false;
        listener.onAdShow();
        main.post(() -> {
            listener.playCompletion();
            onPlayed();
            listener.onAdClose(1f);
        });
    }

    /** The video played to its end, before it closes. */
    protected void onPlayed() {
    }

    public interface FullScreenVideoAdListener {
        void onAdShow();

        void onAdClick();

        void onAdClose(float playScale);

        void onAdFailed(String message);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void playCompletion();

        void onAdLoaded();

        void onAdSkip(float playScale);
    }
}
