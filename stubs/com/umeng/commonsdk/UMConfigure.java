// Stand-in for the Umeng common SDK (not served by any registry): only the members this project calls.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

/**
 * Records flags only: unlike Umeng's SDK, init sets up nothing and just marks isInit true.
 */
public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private static boolean logEnabled;
    private static boolean initialized;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void preInit(Context context, String appKey, String channel) {
        if (logEnabled) {
            Log.d("UMConfigure", "preInit channel=" + channel);
        }
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        initialized = true;
        if (logEnabled) {
            Log.d("UMConfigure", "init channel=" + channel + " deviceType=" + deviceType);
        }
    }

    public static boolean isInit() {
        return initialized;
    }
}
