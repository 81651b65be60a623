package com.telmeno.core.sensorsdata;

import android.os.Build;
import android.view.Surface;

/** The device as the statistics describe it: its maker, and its screen's size in the upright orientation. */
public class DeviceInfoUtils {

    public static String getManufacturer() {
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.trim();
        return manufacturer.isEmpty() ? "UNKNOWN" : manufacturer;
    }

    /** The screen's width upright: with the display turned a quarter ({@code rotation} 90 or 270), its height. */
    public static int getScreenWidth(int rotation, int width, int height) {
        return isTurned(rotation) ? height : width;
    }

    public static int getScreenHeight(int rotation, int width, int height) {
        return isTurned(rotation) ? width : height;
    }

    /** The device in one line: maker, model and Android version. */
    public static String getDeviceInfo() {
        return getManufacturer() + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE;
    }

    private static boolean isTurned(int rotation) {
        return rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270;
    }
}
