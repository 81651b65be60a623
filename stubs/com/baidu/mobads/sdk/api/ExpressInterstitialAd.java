// Stand-in for the Baidu ad SDK (not served by any registry): only the members this project calls. A loaded
// interstitial has its material (a video) cached at once; the video has no length: shown, it closes in turn.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;

public class ExpressInterstitialAd extends BaiduAd {
    private ExpressInterstitialListener listener;
    private RequestParameters parameters;

    public ExpressInterstitialAd(Context context, String adPlaceId) {
        super(adPlaceId);
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    public void setRequestParameters(RequestParameters parameters) {
        this.parameters = parameters;
    }

    public void load() {
        request(error -> listener.onAdFailed(BaiduNativeManager.ERROR_CODE, error), () -> {
            listener.onADLoaded();
            listener.onAdCacheSuccess();
            listener.onVideoDownloadSuccess();
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show(Activity activity) {
        if (!ready) {
            listener.onADExposureFailed();
            return;
        }
        ready = false;
        listener.onADExposed();
        main.post(listener::onAdClose);
    }
}
