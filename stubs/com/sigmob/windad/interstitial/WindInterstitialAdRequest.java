// Stand-in for the Sigmob ad SDK (not served by any registry): only the members this project calls.
package com.sigmob.windad.interstitial;

import java.util.Map;

public class WindInterstitialAdRequest {
    final String placementId;

    public WindInterstitialAdRequest(String placementId, String userId, Map<String, Object> options) {
        this.placementId = placementId;
    }
}
