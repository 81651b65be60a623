/*
 * Carries one ad event's values as private fields, each read through its own getter, which returns
 * the field unchanged. The class has only the default constructor and no setters. Each field
 * therefore holds null, 0 or 0.0 until something outside the class fills it, and a getter called
 * before that returns the default.
 */
package com.telmeno.core.adcore.ad.statistics.bean;

/**
 * One ad event as the host reports it: the position and the network ad, the strategy that chose it, its status, and
 * for a shown ad how long it showed and played and how often it was shown and clicked.
 */
public class AdEventBean {
    /**
     * positionType is an int while the ids beside it are strings, so a missing type reads as 0 and
     * a missing id reads as null.
     */
    private String positionId;
    private int positionType;
    private String positionName;
    private String parentPositionId;
    private String parentPositionName;
    private String sessionId;
    private String sourceId;
    private String sourceName;
    private String placementId;
    private String placementName;
    private int priority;
    /**
     * ecpm is a primitive double, so an absent price and a price of 0 both read as 0.0 and can't
     * be told apart.
     */
    private double ecpm;
    private String strategyId;
    private String strategyName;
    private int status;
    private String statusMessage;
    private long showStartTime;
    private long showEndTime;
    /**
     * The counts are ints and the show times are longs. Nothing here relates them, so showEndTime
     * is not checked against showStartTime.
     */
    private int clickCount;
    private int showCount;
    private long adObtainDelay;
    private long videoDuration;
    private long playDuration;
    /**
     * These two durations are ints while the other durations are longs, so each holds at most
     * Integer.MAX_VALUE.
     */
    private int livePlayDuration;
    private int screenOnDuration;

    public String getPositionId() {
        return positionId;
    }

    public int getPositionType() {
        return positionType;
    }

    public String getPositionName() {
        return positionName;
    }

    public String getParentPositionId() {
        return parentPositionId;
    }

    public String getParentPositionName() {
        return parentPositionName;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getPlacementName() {
        return placementName;
    }

    public int getPriority() {
        return priority;
    }

    public double getEcpm() {
        return ecpm;
    }

    public String getStrategyId() {
        return strategyId;
    }

    public String getStrategyName() {
        return strategyName;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public long getShowStartTime() {
        return showStartTime;
    }

    public long getShowEndTime() {
        return showEndTime;
    }

    public int getClickCount() {
        return clickCount;
    }

    public int getShowCount() {
        return showCount;
    }

    public long getAdObtainDelay() {
        return adObtainDelay;
    }

    public long getVideoDuration() {
        return videoDuration;
    }

    public long getPlayDuration() {
        return playDuration;
    }

    public int getLivePlayDuration() {
        return livePlayDuration;
    }

    public int getScreenOnDuration() {
        return screenOnDuration;
    }
}
