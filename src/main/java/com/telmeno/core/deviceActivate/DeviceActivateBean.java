package com.telmeno.core.deviceActivate;

/** The device's activation as the app's server attributed it. */
public class DeviceActivateBean {
    public boolean isNatureChannel;
    public String activityChannel;
    public String winningIdea;
}
