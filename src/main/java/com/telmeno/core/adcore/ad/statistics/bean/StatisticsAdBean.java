package com.telmeno.core.adcore.ad.statistics.bean;

/**
 * What the statistics know of one ad load: the position and network ad it is for, the request it belongs to, its
 * price once known, and what the loader learns of the ad (its app, title, request ids, how it showed).
 */
public class StatisticsAdBean {

    private final String adPosId;
    private final int adPositionType;
    private final String sourceId;
    private final String placementId;
    private final String sessionId;
    private double trueEcpm;
    private String adAppName;
    private String adAppPackageName;
    private String adAppDeveloperName;
    private String adTitle;
    private String adDesc;
    private String adReflectionAbnormalClassName;
    private String csjRequestId;
    private String placementRequestId;
    private boolean isShowWithView;
    private boolean isSameResource;
    private boolean isCilckSame;
    private boolean install;

    public StatisticsAdBean(String adPosId, int adPositionType, String sourceId, String placementId, String sessionId) {
        this.adPosId = adPosId;
        this.adPositionType = adPositionType;
        this.sourceId = sourceId;
        this.placementId = placementId;
        this.sessionId = sessionId;
    }

    public String getAdPosId() {
        return adPosId;
    }

    public int getAdPositionType() {
        return adPositionType;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public double getTrueEcpm() {
        return trueEcpm;
    }

    public void setTrueEcpm(double trueEcpm) {
        this.trueEcpm = trueEcpm;
    }

    public void setAdAppName(String adAppName) {
        this.adAppName = adAppName;
    }

    public String getAdAppPackageName() {
        return adAppPackageName;
    }

    public void setAdAppPackageName(String adAppPackageName) {
        this.adAppPackageName = adAppPackageName;
    }

    public void setAdAppDeveloperName(String adAppDeveloperName) {
        this.adAppDeveloperName = adAppDeveloperName;
    }

    public void setAdTitle(String adTitle) {
        this.adTitle = adTitle;
    }

    public void setAdDesc(String adDesc) {
        this.adDesc = adDesc;
    }

    public void setAdReflectionAbnormalClassName(String adReflectionAbnormalClassName) {
        this.adReflectionAbnormalClassName = adReflectionAbnormalClassName;
    }

    public String getCsjRequestId() {
        return csjRequestId;
    }

    public void setCsjRequestId(String csjRequestId) {
        this.csjRequestId = csjRequestId;
    }

    public String getPlacementRequestId() {
        return placementRequestId;
    }

    public void setPlacementRequestId(String placementRequestId) {
        this.placementRequestId = placementRequestId;
    }

    public void setIsShowWithView(boolean isShowWithView) {
        this.isShowWithView = isShowWithView;
    }

    public void setIsSameResource(boolean isSameResource) {
        this.isSameResource = isSameResource;
    }

    public void setIsCilckSame(boolean isCilckSame) {
        this.isCilckSame = isCilckSame;
    }

    public void setInstall(boolean install) {
        this.install = install;
    }
}
