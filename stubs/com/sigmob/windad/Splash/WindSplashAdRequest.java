// Stand-in for the Sigmob ad SDK (not served by any registry): only the members this project calls.
package com.sigmob.windad.Splash;

import java.util.Map;

public class WindSplashAdRequest {
    final String placementId;
    boolean disableAutoHideAd;

    public WindSplashAdRequest(String placementId, String userId, Map<String, Object> options) {
        this.placementId = placementId;
    }

    public void setDisableAutoHideAd(boolean disableAutoHideAd) {
        this.disableAutoHideAd = disableAutoHideAd;
    }

    public void setFetchDelay(int seconds) {
        // the stand-in answers a load at once, so there is no fetch to time out
    }
}
