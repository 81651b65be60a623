package com.telmeno.core.adcore.ad.data;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The ad a position loaded: the position, the network, the network's ad id and type, and its price.
 */
public class b {

    private final String positionId;
    private final String sourceType;
    private final String adId;
    private final double ecpm;

    public b(String positionId, String sourceType, String adId, double ecpm) {
        this.positionId = positionId;
        this.sourceType = sourceType;
        this.adId = adId;
        this.ecpm = ecpm;
    }

    /** The ad as json. */
    @Override
    public String toString() {
        try {
            return new JSONObject().put("positionId", positionId).put("source", sourceType).put("adId", adId)
                    .put("ecpm", ecpm).toString();
        } catch (JSONException e) {
            return positionId + " " + sourceType + " " + adId;
        }
    }
}
