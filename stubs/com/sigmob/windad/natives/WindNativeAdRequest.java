// Stand-in for the Sigmob ad SDK (not served by any registry): only the members this project calls.
package com.sigmob.windad.natives;

import java.util.Map;

public class WindNativeAdRequest {
    final String placementId;

    public WindNativeAdRequest(String placementId, String userId, Map<String, Object> options) {
        this.placementId = placementId;
    }
}
