package com.telmeno.core.base.common.ad;

import java.util.UUID;

/**
 * A request for an ad at one ad position; each request gets its own id, which the loads and reports it starts carry.
 */
public class SceneAdRequest {

    private final String positionId;
    private final String sceneId;
    private final String requestId = UUID.randomUUID().toString();

    public SceneAdRequest(String positionId) {
        this.positionId = positionId;
        this.sceneId = positionId;
    }

    public String getPositionId() {
        return positionId;
    }

    /** The scene the ad is asked for: here the position itself, as no caller names another. */
    public String getSceneId() {
        return sceneId;
    }

    public String getRequestId() {
        return requestId;
    }
}
