// Stand-in for AndroidUtilCode's NetworkUtils (the library is an AAR that needs AndroidX): only the members this
// project calls, on the framework's ConnectivityManager.
package com.blankj.utilcode.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public final class NetworkUtils {

    public enum NetworkType {
        NETWORK_ETHERNET, NETWORK_WIFI, NETWORK_5G, NETWORK_4G, NETWORK_3G, NETWORK_2G, NETWORK_UNKNOWN, NETWORK_NO
    }

    /** The kind of the active network; no network gives NETWORK_NO. */
    @SuppressWarnings("deprecation")
    public static NetworkType getNetworkType() {
        ConnectivityManager manager =
                (ConnectivityManager) Utils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        if (info == null || !info.isAvailable()) {
            return NetworkType.NETWORK_NO;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_ETHERNET:
                return NetworkType.NETWORK_ETHERNET;
            case ConnectivityManager.TYPE_WIFI:
                return NetworkType.NETWORK_WIFI;
            case ConnectivityManager.TYPE_MOBILE:
                return mobileType(info.getSubtype());
            default:
                return NetworkType.NETWORK_UNKNOWN;
        }
    }

    private static NetworkType mobileType(int subtype) {
        switch (subtype) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
                return NetworkType.NETWORK_2G;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return NetworkType.NETWORK_4G;
            case TelephonyManager.NETWORK_TYPE_NR:
                return NetworkType.NETWORK_5G;
            // Any subtype not named above, an unknown one included, gives NETWORK_3G in this stub,
            // unlike AndroidUtilCode, which gives NETWORK_UNKNOWN for a subtype it does not
            // recognize.
            default:
                return NetworkType.NETWORK_3G;
        }
    }
}
