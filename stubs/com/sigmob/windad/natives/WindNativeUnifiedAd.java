// Stand-in for the Sigmob ad SDK (not served by any registry): only the members this project calls.
package com.sigmob.windad.natives;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindLoadingAd;

import java.util.Collections;
import java.util.List;

public class WindNativeUnifiedAd extends WindLoadingAd {
    private WindNativeAdLoadListener listener;

    public WindNativeUnifiedAd(WindNativeAdRequest request) {
        super(request.placementId);
    }

    public void setNativeAdLoadListener(WindNativeAdLoadListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onLoad(WindAdError error) {
        if (listener == null) {
            return;
        }
        if (error != null) {
            listener.onAdError(error, placementId);
        } else {
            // Each load that succeeds gives one made-up ad, with no server request.
            listener.onAdLoad(Collections.singletonList(new WindNativeAdData(placementId)), placementId);
        }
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
