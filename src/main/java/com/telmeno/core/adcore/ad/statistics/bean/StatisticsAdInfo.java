package com.telmeno.core.adcore.ad.statistics.bean;

/** Where a shown ad came from when another position's ad stood in for it: that position and its source. */
public class StatisticsAdInfo {
    private String positionId;
    private Object sourceValue;

    public String getPositionId() {
        return positionId;
    }

    public Object getSourceValue() {
        return sourceValue;
    }
}
