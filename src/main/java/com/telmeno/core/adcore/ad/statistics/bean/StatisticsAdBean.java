/*
 * Holds one ad load's statistics as plain mutable state. The constructor fixes five identifying
 * values for the bean's life. Every other field starts at its declared default, and the class
 * itself changes it only in its setter, where one exists. Several values start at -1 instead of 0,
 * and several flags are boxed Booleans that stay null until first set, so an unfilled value reads
 * apart from a real zero or false. No setter checks its argument, and each setter writes only its
 * own field.
 */
package com.telmeno.core.adcore.ad.statistics.bean;

import org.json.JSONObject;

import java.util.List;

/**
 * What the statistics know of one ad load: the position and network ad it is for, the request it belongs to, its
 * price once known, and what the loader learns of the ad (its app, title, request ids, how it showed); the core adds
 * the position's limits, the request's times and how long each step took after the show, and the reporters read the
 * rest as the server's strategy would fill it.
 */
public class StatisticsAdBean {

    /**
     * These five final values name the load the bean is for. They can't be reassigned, so a bean
     * can't be moved to another position, source or placement; a different load needs a new bean.
     */
    private final String adPosId;
    private final int adPositionType;
    private final String sourceId;
    private final String placementId;
    private final String sessionId;
    /**
     * trueEcpm starts at 0 and its setter has no range check, so any double, negative included, is
     * kept as given.
     */
    private double trueEcpm;
    /**
     * The ad's app, title and description strings start null and are stored exactly as passed,
     * null and empty included.
     */
    private String adAppName;
    private String adAppPackageName;
    private String adAppDeveloperName;
    private String adTitle;
    private String adDesc;
    private String adReflectionAbnormalClassName;
    /**
     * The two request ids are independent strings; setting one leaves the other unchanged.
     */
    private String csjRequestId;
    private String placementRequestId;
    /**
     * These flags are boxed, so each has three states: null until its setter is first called, then
     * true or false. The setters take a primitive, so once a flag is set it can't go back to null.
     */
    private Boolean isShowWithView;
    private Boolean isSameResource;
    private Boolean isCilckSame;
    /**
     * Unlike the three flags above, install is primitive, so an unset value reads as false and
     * can't be told apart from a real false.
     */
    private boolean install;
    /**
     * The constructor seeds this from adPosId, but it is a separate field that is not final.
     * getPositionId and getAdPosId return the same id unless the class changes positionId.
     */
    private String positionId;
    private String adPosName;
    private String adPosDbId;
    private String vAdPosId;
    private String vAdPosName;
    private String adPositionTypeName;
    /**
     * These limits are ints that start at 0, so a limit read before it is filled reads as 0.
     */
    private int showLimit;
    private int ecpmLimit;
    private int loadMode;
    private int targetAdWorkerHashCode;
    private String stgId;
    private String stgName;
    /**
     * Starts as a non-null string, unlike the other string fields, which start null, so callers of
     * getStgType can compare it without a null check.
     */
    private String stgType = "";
    private String crowdId;
    private String adModule;
    private String adModuleName;
    /**
     * The config result's code and message have separate setters and are not kept in step, so one
     * can be set without the other.
     */
    private int configResultCode;
    private String configResultMessage;
    /**
     * adError holds the error as a single string set through its own setter; null means none was
     * stored.
     */
    private String adError;
    private int autoStrategyType;
    private String autoStrategyVersion;
    private int adType;
    private int adStyle;
    private String adStyleName;
    private int adMode;
    /**
     * priority and weight are ints starting at 0; only priority has a setter here.
     */
    private int priority;
    private int weight;
    private int unitRequestNum;
    private int unitRequestType;
    /**
     * Starts at -1 rather than 0, so an unfilled wait stays distinct from a real zero.
     * setStratifyBestWaiting accepts any long, -1 included.
     */
    private long stratifyBestWaiting = -1;
    private String reqSessionId;
    private String sourceSessionId;
    private String mSessionId;
    /**
     * The request times and step durations are longs. The class does no arithmetic on them, so
     * each duration is kept as set and is not derived here from the start and finish times.
     */
    private long startRequestTime;
    private long finishRequestTime;
    private long adRequestTake;
    private long s2SRequestPriceTake;
    private long s2SRequestMaterialTake;
    private boolean sourceRequestUpload;
    /**
     * fillCount takes any int through its setter, negative included.
     */
    private int fillCount;
    private String fillAdpos;
    private int fillType;
    private double adEcpm;
    private double adEcpmReveal;
    /**
     * Boxed and null until filled, unlike adEcpm and adEcpmReveal, which read 0 when unset.
     */
    private Double promotionPrdEcpm;
    private String bidType;
    private String bidRange;
    /**
     * Starts at -1, like the cache and current placement ecpm fields and adPoolCachePlacementEcpm
     * below, so a bid price of 0 stays distinct from no bid price.
     */
    private double bidPrice = -1;
    private int bidLevel;
    private String bidSourceId;
    private String wtfRange;
    private int wtfLevel;
    private int autoConfigWtfCount;
    private int configWtfFillCount;
    /**
     * Boxed, so it reads null until filled rather than false.
     */
    private Boolean hasAutoConfig;
    private boolean useLocalStg;
    private String fetchLocalStgReason;
    private int preloadType;
    private boolean predict;
    private String predictEcpm;
    private String predictId;
    /**
     * Boxed and null until filled, so a cache price of 0 stays distinct from no cache price.
     */
    private Double cachePrice;
    private String cachePlacementId;
    private String cacheSourceId;
    /**
     * The cached and the current placement each get an id, source, ecpm and priority, so the two
     * can be compared field by field. Each ecpm starts at -1 while each priority starts at 0.
     */
    private double cachePlacementEcpm = -1;
    private int cachePlacementPriority;
    private String currentPlacementId;
    private String currentSourceId;
    private double currentPlacementEcpm = -1;
    private int currentPlacementPriority;
    /**
     * cacheTake is a long starting at 0, separate from the request durations above.
     */
    private long cacheTake;
    private String cachePoolStrWhenAdShow;
    private String adpoolAdposId;
    private double adPoolCachePlacementEcpm = -1;
    private boolean openShare;
    private boolean singleAdOpenShare;
    private int limitType;
    private String limitStg;
    /**
     * The lists are stored as the caller passes them, not copied. The getter returns that same
     * list, so a change made through either side shows in both, and null is kept as null.
     */
    private List<String> limitAdId;
    private List<String> limitPlatform;
    /**
     * The impression order and counts are ints starting at 0; none is checked against another.
     */
    private int impressionType;
    private int impressionOrder;
    private int todayImpTimes;
    private int totalImpTimes;
    /**
     * Each per-step duration after the show has its own field, and its setter, where one exists,
     * changes no other field.
     */
    private long adImpressionTake;
    private long adImpressingTake;
    private long adClickTake;
    private long adCloseTake;
    private long adRewardTake;
    private long adRewardCloseTake;
    /**
     * The mediation and advertiser fields are plain strings that start null.
     */
    private String mediation;
    private String mediationId;
    private String aderIds;
    private String adFromId;
    private String advertiser;
    private String adSdkVersionName;
    /**
     * The SDK version is kept twice: as a name string and as an int code, each with its own
     * default.
     */
    private int adSdkVersionCode;
    /**
     * Marked transient, so Java serialization and serializers that honour the modifier leave this
     * object out. It starts null.
     */
    private transient JSONObject eventDataJsonObject;

    /**
     * Takes the five identifying values once and checks none of them, so a null id is stored as
     * is. Example: new StatisticsAdBean("p1", 2, "s1", "pl1", "x") gives "p1" from both getAdPosId
     * and getPositionId, -1 from getBidPrice and null from getIsSameResource.
     */
    public StatisticsAdBean(String adPosId, int adPositionType, String sourceId, String placementId, String sessionId) {
        this.adPosId = adPosId;
        // positionId is seeded from adPosId here so that both getters agree from the start.
        this.positionId = adPosId;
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

    public String getAdAppName() {
        return adAppName;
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

    public String getAdAppDeveloperName() {
        return adAppDeveloperName;
    }

    public void setAdAppDeveloperName(String adAppDeveloperName) {
        this.adAppDeveloperName = adAppDeveloperName;
    }

    public String getAdTitle() {
        return adTitle;
    }

    public void setAdTitle(String adTitle) {
        this.adTitle = adTitle;
    }

    public String getAdDesc() {
        return adDesc;
    }

    public void setAdDesc(String adDesc) {
        this.adDesc = adDesc;
    }

    public String getAdReflectionAbnormalClassName() {
        return adReflectionAbnormalClassName;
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

    /**
     * Returns null if setIsShowWithView was never called; unboxing the result into a boolean in
     * that case throws NullPointerException.
     */
    public Boolean getIsShowWithView() {
        return isShowWithView;
    }

    /**
     * Autoboxes the argument, so after this call the getter no longer returns null.
     */
    public void setIsShowWithView(boolean isShowWithView) {
        this.isShowWithView = isShowWithView;
    }

    public Boolean getIsSameResource() {
        return isSameResource;
    }

    public void setIsSameResource(boolean isSameResource) {
        this.isSameResource = isSameResource;
    }

    public Boolean getIsCilckSame() {
        return isCilckSame;
    }

    /**
     * Like the other two flag setters, this boxes the value, so the flag leaves its null state for
     * good.
     */
    public void setIsCilckSame(boolean isCilckSame) {
        this.isCilckSame = isCilckSame;
    }

    public boolean isInstall() {
        return install;
    }

    public void setInstall(boolean install) {
        this.install = install;
    }

    public String getPositionId() {
        return positionId;
    }

    public String getAdPosName() {
        return adPosName;
    }

    public String getAdPosDbId() {
        return adPosDbId;
    }

    public String getvAdPosId() {
        return vAdPosId;
    }

    public String getvAdPosName() {
        return vAdPosName;
    }

    public String getAdPositionTypeName() {
        return adPositionTypeName;
    }

    public int getShowLimit() {
        return showLimit;
    }

    public int getEcpmLimit() {
        return ecpmLimit;
    }

    public int getLoadMode() {
        return loadMode;
    }

    public int getTargetAdWorkerHashCode() {
        return targetAdWorkerHashCode;
    }

    public String getStgId() {
        return stgId;
    }

    public String getStgName() {
        return stgName;
    }

    public String getStgType() {
        return stgType;
    }

    public String getCrowdId() {
        return crowdId;
    }

    public String getAdModule() {
        return adModule;
    }

    public String getAdModuleName() {
        return adModuleName;
    }

    public int getConfigResultCode() {
        return configResultCode;
    }

    /**
     * Sets the code only; the message keeps whatever value it had.
     */
    public void setConfigResultCode(int configResultCode) {
        this.configResultCode = configResultCode;
    }

    public String getConfigResultMessage() {
        return configResultMessage;
    }

    public void setConfigResultMessage(String configResultMessage) {
        this.configResultMessage = configResultMessage;
    }

    public String getAdError() {
        return adError;
    }

    /**
     * Replaces any earlier error string instead of appending to it.
     */
    public void setAdError(String adError) {
        this.adError = adError;
    }

    public int getAutoStrategyType() {
        return autoStrategyType;
    }

    public String getAutoStrategyVersion() {
        return autoStrategyVersion;
    }

    public int getAdType() {
        return adType;
    }

    /**
     * Stored as given with no range check. adType and adStyle are independent ints, and setting
     * either leaves adStyleName unchanged.
     */
    public void setAdType(int adType) {
        this.adType = adType;
    }

    public int getAdStyle() {
        return adStyle;
    }

    public void setAdStyle(int adStyle) {
        this.adStyle = adStyle;
    }

    public String getAdStyleName() {
        return adStyleName;
    }

    public int getAdMode() {
        return adMode;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getWeight() {
        return weight;
    }

    public int getUnitRequestNum() {
        return unitRequestNum;
    }

    public void setUnitRequestNum(int unitRequestNum) {
        this.unitRequestNum = unitRequestNum;
    }

    public int getUnitRequestType() {
        return unitRequestType;
    }

    public long getStratifyBestWaiting() {
        return stratifyBestWaiting;
    }

    /**
     * Passing -1 puts the field back to its starting value.
     */
    public void setStratifyBestWaiting(long stratifyBestWaiting) {
        this.stratifyBestWaiting = stratifyBestWaiting;
    }

    public String getReqSessionId() {
        return reqSessionId;
    }

    public String getSourceSessionId() {
        return sourceSessionId;
    }

    public String getMSessionId() {
        return mSessionId;
    }

    public long getStartRequestTime() {
        return startRequestTime;
    }

    public void setStartRequestTime(long startRequestTime) {
        this.startRequestTime = startRequestTime;
    }

    public long getFinishRequestTime() {
        return finishRequestTime;
    }

    /**
     * Start and finish are set separately and not checked against each other, so a finish earlier
     * than the start is kept as given.
     */
    public void setFinishRequestTime(long finishRequestTime) {
        this.finishRequestTime = finishRequestTime;
    }

    public long getAdRequestTake() {
        return adRequestTake;
    }

    /**
     * Independent of the start and finish times: setting them does not change this value, and
     * setting this does not change them.
     */
    public void setAdRequestTake(long adRequestTake) {
        this.adRequestTake = adRequestTake;
    }

    public long getS2SRequestPriceTake() {
        return s2SRequestPriceTake;
    }

    public long getS2SRequestMaterialTake() {
        return s2SRequestMaterialTake;
    }

    public boolean isSourceRequestUpload() {
        return sourceRequestUpload;
    }

    public int getFillCount() {
        return fillCount;
    }

    public void setFillCount(int fillCount) {
        this.fillCount = fillCount;
    }

    public String getFillAdpos() {
        return fillAdpos;
    }

    public int getFillType() {
        return fillType;
    }

    public double getAdEcpm() {
        return adEcpm;
    }

    /**
     * Changes adEcpm only; trueEcpm and adEcpmReveal keep their values.
     */
    public void setAdEcpm(double adEcpm) {
        this.adEcpm = adEcpm;
    }

    public double getAdEcpmReveal() {
        return adEcpmReveal;
    }

    public Double getPromotionPrdEcpm() {
        return promotionPrdEcpm;
    }

    public String getBidType() {
        return bidType;
    }

    public String getBidRange() {
        return bidRange;
    }

    /**
     * Returns -1 until the field is filled.
     */
    public double getBidPrice() {
        return bidPrice;
    }

    public int getBidLevel() {
        return bidLevel;
    }

    public String getBidSourceId() {
        return bidSourceId;
    }

    public String getWtfRange() {
        return wtfRange;
    }

    public int getWtfLevel() {
        return wtfLevel;
    }

    public int getAutoConfigWtfCount() {
        return autoConfigWtfCount;
    }

    public int getConfigWtfFillCount() {
        return configWtfFillCount;
    }

    public Boolean getHasAutoConfig() {
        return hasAutoConfig;
    }

    public boolean isUseLocalStg() {
        return useLocalStg;
    }

    public String getFetchLocalStgReason() {
        return fetchLocalStgReason;
    }

    public int getPreloadType() {
        return preloadType;
    }

    public boolean isPredict() {
        return predict;
    }

    public String getPredictEcpm() {
        return predictEcpm;
    }

    public String getPredictId() {
        return predictId;
    }

    /**
     * Returns null until the field is filled; unboxing it into a double in that case throws
     * NullPointerException.
     */
    public Double getCachePrice() {
        return cachePrice;
    }

    public String getCachePlacementId() {
        return cachePlacementId;
    }

    public String getCacheSourceId() {
        return cacheSourceId;
    }

    public double getCachePlacementEcpm() {
        return cachePlacementEcpm;
    }

    public int getCachePlacementPriority() {
        return cachePlacementPriority;
    }

    public String getCurrentPlacementId() {
        return currentPlacementId;
    }

    public String getCurrentSourceId() {
        return currentSourceId;
    }

    public double getCurrentPlacementEcpm() {
        return currentPlacementEcpm;
    }

    public int getCurrentPlacementPriority() {
        return currentPlacementPriority;
    }

    public long getCacheTake() {
        return cacheTake;
    }

    public String getCachePoolStrWhenAdShow() {
        return cachePoolStrWhenAdShow;
    }

    public String getAdpoolAdposId() {
        return adpoolAdposId;
    }

    public double getAdPoolCachePlacementEcpm() {
        return adPoolCachePlacementEcpm;
    }

    public boolean isOpenShare() {
        return openShare;
    }

    public boolean isSingleAdOpenShare() {
        return singleAdOpenShare;
    }

    public int getLimitType() {
        return limitType;
    }

    /**
     * Stored as given; limitType, limitStg and the two lists are set one by one, and none is
     * checked against the others.
     */
    public void setLimitType(int limitType) {
        this.limitType = limitType;
    }

    public String getLimitStg() {
        return limitStg;
    }

    public void setLimitStg(String limitStg) {
        this.limitStg = limitStg;
    }

    public List<String> getLimitAdId() {
        return limitAdId;
    }

    public void setLimitAdId(List<String> limitAdId) {
        this.limitAdId = limitAdId;
    }

    public List<String> getLimitPlatform() {
        return limitPlatform;
    }

    public void setLimitPlatform(List<String> limitPlatform) {
        this.limitPlatform = limitPlatform;
    }

    public int getImpressionType() {
        return impressionType;
    }

    public int getImpressionOrder() {
        return impressionOrder;
    }

    public int getTodayImpTimes() {
        return todayImpTimes;
    }

    public int getTotalImpTimes() {
        return totalImpTimes;
    }

    public long getAdImpressionTake() {
        return adImpressionTake;
    }

    /**
     * The impression, click, close and reward durations each have their own setter and do not
     * affect one another.
     */
    public void setAdImpressionTake(long adImpressionTake) {
        this.adImpressionTake = adImpressionTake;
    }

    public long getAdImpressingTake() {
        return adImpressingTake;
    }

    public long getAdClickTake() {
        return adClickTake;
    }

    public void setAdClickTake(long adClickTake) {
        this.adClickTake = adClickTake;
    }

    public long getAdCloseTake() {
        return adCloseTake;
    }

    public void setAdCloseTake(long adCloseTake) {
        this.adCloseTake = adCloseTake;
    }

    public long getAdRewardTake() {
        return adRewardTake;
    }

    public void setAdRewardTake(long adRewardTake) {
        this.adRewardTake = adRewardTake;
    }

    public long getAdRewardCloseTake() {
        return adRewardCloseTake;
    }

    public String getMediation() {
        return mediation;
    }

    public String getMediationId() {
        return mediationId;
    }

    public String getAderIds() {
        return aderIds;
    }

    public String getAdFromId() {
        return adFromId;
    }

    public String getAdvertiser() {
        return advertiser;
    }

    public String getAdSdkVersionName() {
        return adSdkVersionName;
    }

    public int getAdSdkVersionCode() {
        return adSdkVersionCode;
    }

    /**
     * Returns the held object itself, not a copy, so changes made to it show in the bean; returns
     * null while the field is unfilled.
     */
    public JSONObject getEventDataJsonObject() {
        return eventDataJsonObject;
    }
}
