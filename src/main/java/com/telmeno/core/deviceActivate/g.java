package com.telmeno.core.deviceActivate;

import android.content.Context;

import com.telmeno.core.adcore.core.AdSdkManager;

/**
 * The device's activation with the ad server, remembered across starts.
 */
public class g {
    private static final String PREFS = "device_activate";
    private static final String KEY_ACTIVATED = "activated";
    private static final g INSTANCE = new g();

    public static g a() {
        return INSTANCE;
    }

    /** Whether this device has been activated. */
    public boolean c() {
        Context context = AdSdkManager.getContext();
        return context != null
                && context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_ACTIVATED, false);
    }
}
