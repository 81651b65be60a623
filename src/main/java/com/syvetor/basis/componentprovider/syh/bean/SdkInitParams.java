package com.syvetor.basis.componentprovider.syh.bean;

import android.content.Context;

/**
 * What the app hands the ad SDK at start.
 */
public class SdkInitParams {
    public Context context;
    public boolean videoFlowMode;
    public boolean activateAfterInstall;
    public AdLogSwitches logSwitches;
    public Class<?> activityClass;
}
