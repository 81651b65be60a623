package com.telmeno.core.base.net;

import android.app.Application;

import unnamed.DeviceInfo2;

/** The id under which this device talks to the ad server. */
public class NetIdentity {

    public static String getId(Application application) {
        return DeviceInfo2.getDeviceId(application);
    }
}
