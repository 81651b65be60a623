/*
 * The ad SDK's log channels, each carrying a readable description beside the key by which the log
 * switches turn it on or off.
 */
package com.telmeno.core.base.log;

/** The ad SDK's log channels. */
public enum LogConfigE {
    AD_LOAD("ad loads"), AUTO_AD_LOAD("automatic ad loads"), AD_SOURCE("ad networks"), USER_TAG("user tags"),
    AD_STAT_UPLOAD_TAG("statistics upload"), AD_STATIST_LOG("ad statistics"), RECORD_AD_SHOW_COUNT("ad show counts"),
    HIGH_ECPM("high ecpm ads"), NET_REQUEST("network requests"), INNER_SENSORS_DATA("analytics events"),
    WIND_CONTROL("risk control"), BEHAVIOR("user behaviour"), PUSH("push messages"),
    AD_LOADER_INTERCEPT("intercepted ad loads"), AD_CACHE_NOTIFY("ad cache notices"), AD_CACHE_POOL("ad cache pool");

    private final String desc;

    LogConfigE(String desc) {
        this.desc = desc;
    }

    /** The key under which the log switches keep the channel. */
    public String getValue() {
        // The key is the constant's name, so AD_LOAD keys as AD_LOAD whatever its description
        // says; renaming a constant changes its key.
        return name();
    }

    public String getDesc() {
        return desc;
    }
}
