package com.telmeno.core.adcore.ad.loader.cache;

import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The statistics of the ad that the caller last took at each position, by the position's id. */
public class AdCacheManager {

    private static final AdCacheManager INSTANCE = new AdCacheManager();

    private final Map<String, StatisticsAdBean> beans = new ConcurrentHashMap<>();

    public static AdCacheManager getInstance() {
        return INSTANCE;
    }

    public void putStatisticsAdBean(String positionId, StatisticsAdBean bean) {
        if (positionId != null && bean != null) {
            beans.put(positionId, bean);
        }
    }

    /** The statistics of the ad taken at the position; null where none was taken. */
    public StatisticsAdBean getStatisticsAdBean(String positionId) {
        return positionId == null ? null : beans.get(positionId);
    }
}
