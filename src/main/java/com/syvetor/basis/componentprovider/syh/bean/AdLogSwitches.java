/*
 * Holds one on/off flag for each of the ad SDK's log channels. configure() sets them in a single
 * step, from whether the app is debuggable, and the getters read them. SdkInitParams carries an
 * instance to the ad SDK at start.
 */
package com.syvetor.basis.componentprovider.syh.bean;

import com.syvetor.basis.utils.AppContext;

/**
 * Which of the ad SDK's log channels are on.
 */
public class AdLogSwitches {
    private boolean userTag;
    private boolean adStatUpload;
    private boolean adStatistLog;
    private boolean recordAdShowCount;
    /**
     * adLoad and adSource start as true, and configure() never assigns them, so they stay on in
     * every build.
     */
    private boolean adLoad = true;
    private boolean highEcpm;
    private boolean netRequest;
    private boolean innerSensorsData;
    private boolean windControl;
    private boolean behavior;
    private boolean adSource = true;
    private boolean push;
    private boolean adLoaderIntercept;

    /** A debuggable app logs every channel; a release one only ad loads and ad sources. */
    public AdLogSwitches configure() {
        // Call this before the getters for the debug rule to apply. Until then, every flag except
        // adLoad and adSource is false. In a release build, configure() sets the same eleven flags
        // to false again.
        boolean all = AppContext.isDebug();
        userTag = adStatUpload = adStatistLog = recordAdShowCount = highEcpm = netRequest = all;
        innerSensorsData = windControl = behavior = push = adLoaderIntercept = all;
        return this;
    }

    public boolean isUserTagOn() { return userTag; }
    public boolean isAdStatUploadOn() { return adStatUpload; }
    public boolean isAdStatistLogOn() { return adStatistLog; }
    public boolean isRecordAdShowCountOn() { return recordAdShowCount; }
    public boolean isAdLoadOn() { return adLoad; }
    public boolean isHighEcpmOn() { return highEcpm; }
    public boolean isNetRequestOn() { return netRequest; }
    public boolean isInnerSensorsDataOn() { return innerSensorsData; }
    public boolean isWindControlOn() { return windControl; }
    public boolean isBehaviorOn() { return behavior; }
    public boolean isAdSourceOn() { return adSource; }
    public boolean isPushOn() { return push; }
    public boolean isAdLoaderInterceptOn() { return adLoaderIntercept; }
}
