// Stand-in for the Sigmob ad SDK (not served by any registry): only the members this project calls.
package com.sigmob.windad.rewardVideo;

import java.util.Map;

public class WindRewardAdRequest {
    final String placementId;

    public WindRewardAdRequest(String placementId, String userId, Map<String, Object> options) {
        this.placementId = placementId;
    }
}
