// Stand-in for the Sigmob ad SDK (not served by any registry): only the members this project calls.
package com.sigmob.windad.natives;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.sigmob.windad.WindAdError;

import java.util.Collections;
import java.util.List;

public class WindNativeUnifiedAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final WindNativeAdRequest request;
    private WindNativeAdLoadListener listener;

    public WindNativeUnifiedAd(WindNativeAdRequest request) {
        this.request = request;
    }

    public void setNativeAdLoadListener(WindNativeAdLoadListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        load(TextUtils.isEmpty(request.placementId) ? "placement id is empty" : null);
    }

    public void loadAd(String bidToken) {
        load(TextUtils.isEmpty(request.placementId) || TextUtils.isEmpty(bidToken) ? "placement id or bid token is empty" : null);
    }

    private void load(String error) {
        main.post(() -> {
            if (listener == null) {
                return;
            }
            if (error != null) {
                listener.onAdError(new WindAdError(1001, error), request.placementId);
            } else {
                listener.onAdLoad(Collections.singletonList(new WindNativeAdData(request.placementId)), request.placementId);
            }
        });
    }

    public void destroy() {
        main.removeCallbacksAndMessages(null);
        listener = null;
    }

    public interface WindNativeAdLoadListener {
        void onAdLoad(List<WindNativeAdData> ads, String placementId);

        void onAdError(WindAdError error, String placementId);
    }
}
