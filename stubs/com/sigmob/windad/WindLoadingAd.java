// Part of the stand-in for the Sigmob ad SDK (not served by any registry): the load that its splash, interstitial,
// reward video and native ads share. A load needs a placement id, and a bid load its bid token too; the outcome
// comes on the main thread.
package com.sigmob.windad;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public abstract class WindLoadingAd {
    protected final Handler main = new Handler(Looper.getMainLooper());
    protected final String placementId;

    protected WindLoadingAd(String placementId) {
        this.placementId = placementId;
    }

    public void loadAd() {
        load(TextUtils.isEmpty(placementId) ? "placement id is empty" : null);
    }

    public void loadAd(String bidToken) {
        load(TextUtils.isEmpty(placementId) || TextUtils.isEmpty(bidToken) ? "placement id or bid token is empty" : null);
    }

    private void load(String error) {
        main.post(() -> onLoad(error == null ? null : new WindAdError(1001, error)));
    }

    /** On the main thread: why the load failed, or null when the ad is loaded. */
    protected abstract void onLoad(WindAdError error);
}
