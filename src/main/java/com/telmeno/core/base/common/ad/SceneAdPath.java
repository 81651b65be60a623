package com.telmeno.core.base.common.ad;

/**
 * Where in the app an ad's page or dialog was opened from: the place's position and its id.
 */
public class SceneAdPath {

    private final String placePosition;
    private final String placeId;

    public SceneAdPath(String placePosition, String placeId) {
        this.placePosition = placePosition;
        this.placeId = placeId;
    }

    public String getPlacePosition() {
        return placePosition;
    }

    public String getPlaceId() {
        return placeId;
    }
}
