package com.syvetor.basis.utils;

import android.content.res.Configuration;
import android.os.Build;

/**
 * What kind of device the app runs on, for the way its notifications show.
 */
public class DeviceUtils2 {

    /** The device's UI mode type ({@code Configuration.UI_MODE_TYPE_*}: 1 a phone or tablet, 5 an appliance, ...). */
    public static int getDeviceType() {
        return AppContext.getContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_TYPE_MASK;
    }

    /** Before Lollipop the status bar shows the small icon in colour; later ones draw it as a white silhouette. */
    public static boolean useColorSmallIcon() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP;
    }
}
