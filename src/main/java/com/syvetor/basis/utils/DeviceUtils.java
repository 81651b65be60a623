package com.syvetor.basis.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import unnamed.DeviceInfo2;

/**
 * Device facts that the ad SDK is started with.
 */
public class DeviceUtils {

    /** The Android API level. */
    public static int getDeviceValue() {
        return Build.VERSION.SDK_INT;
    }

    /** Whether USB debugging is on. */
    public static boolean isDeviceFlagOn() {
        return DeviceInfo2.isAdbEnabled(AppContext.getContext());
    }

    /** The device's total memory in bytes. */
    public static long getDeviceExtra() {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) AppContext.getContext().getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        return info.totalMem;
    }
}
