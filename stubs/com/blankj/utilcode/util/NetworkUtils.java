// Stand-in for AndroidUtilCode's NetworkUtils (the library is an AAR that needs AndroidX): only the members this project calls.
package com.blankj.utilcode.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.telephony.TelephonyManager;

public final class NetworkUtils {

    public enum NetworkType {
        NETWORK_ETHERNET, NETWORK_WIFI, NETWORK_4G, NETWORK_3G, NETWORK_2G, NETWORK_UNKNOWN
    }

    /** The kind of the active network, from its transport (and, on a cellular one, its radio). */
    public static NetworkType getNetworkType() {
        ConnectivityManager cm = (ConnectivityManager) Utils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = cm == null ? null : cm.getNetworkCapabilities(cm.getActiveNetwork());
        if (caps == null) {
            return NetworkType.NETWORK_UNKNOWN;
        }
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            return NetworkType.NETWORK_ETHERNET;
        }
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return NetworkType.NETWORK_WIFI;
        }
        if (!caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return NetworkType.NETWORK_UNKNOWN;
        }
        TelephonyManager tm = (TelephonyManager) Utils.getApp().getSystemService(Context.TELEPHONY_SERVICE);
        int radio;
        try {
            radio = tm == null ? TelephonyManager.NETWORK_TYPE_UNKNOWN : tm.getDataNetworkType();
        } catch (SecurityException e) {
            return NetworkType.NETWORK_UNKNOWN;
        }
        switch (radio) {
            case TelephonyManager.NETWORK_TYPE_LTE:
            case TelephonyManager.NETWORK_TYPE_NR:
                return NetworkType.NETWORK_4G;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
                return NetworkType.NETWORK_3G;
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
                return NetworkType.NETWORK_2G;
            default:
                return NetworkType.NETWORK_UNKNOWN;
        }
    }
}
