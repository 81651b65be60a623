/*
 * Static helpers that read device, network, SIM, screen and installed-package details from an
 * Android Context, plus a process-wide channel string. Results are read fresh on each call, except
 * that isLargeScreen caches its first answer in two static fields and setChannel keeps only the
 * first non-empty value. Most methods catch failures and return a fallback such as an empty
 * string, null, 0 or false instead of throwing.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.syvetor.vipgift.StringDecoder;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.Locale;

public class DeviceInfo {
    /**
     * Set true on the first isLargeScreen call; once set, largeScreenValue is returned without
     * consulting any Context.
     */
    private static boolean largeScreenCached;
    private static boolean largeScreenValue;
    /**
     * Evaluated once at class load from SDK_INT; 19 is the KitKat API level.
     */
    public static final boolean isKitKatOrLater = android.os.Build.VERSION.SDK_INT >= 19;
    /**
     * Process-wide channel string, written only by setChannel and only while still null or empty.
     */
    private static String channel;

    /**
     * 返回由{@link #setChannel(String)}传入的值，未设置时返回空串
     */
    public static String getChannel(Context context) {
        // The context argument is not used; null and empty both come back as an empty string.
        if (TextUtils.isEmpty(channel)) {
            return "";
        }
        return channel;
    }

    /**
     * 仅在尚未设置时生效
     */
    public static void setChannel(String channel) {
        // A null or empty argument leaves the field unset, so a later call can still set it; once
        // it is non-empty, further calls are ignored.
        if(TextUtils.isEmpty(DeviceInfo.channel))
        {
            DeviceInfo.channel = channel;
        }
    }

    /**
     * 判断屏幕尺寸类别是否为large及以上
     */
    private static boolean computeLargeScreen(final Context ctx) {
        // Masking screenLayout with SCREENLAYOUT_SIZE_MASK isolates the size bucket; comparing
        // with >= LARGE also accepts the xlarge bucket, since the bucket constants increase with
        // size.
        boolean isLarge = (ctx.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;

        return isLarge;
    }

    /**
     * 获取屏幕类型（大屏/小屏）
     */
    public static boolean isLargeScreen(final Context ctx) {
        if (largeScreenCached) {
            return largeScreenValue;
        }

        // The cache is static, so the Context passed on the first call decides the answer for
        // every later caller.
        largeScreenCached = true;

        return largeScreenValue = computeLargeScreen(ctx);
    }


    /**
     * 获取网络连接状态
     */
    public static boolean isNetworkConnected(Context context) {
        boolean isNetworkConnected = false;

        // A null context yields false without any system lookup.
        if (context != null) {
            try {
                // The decoded name selects the system service, which is cast to
                // ConnectivityManager; a null manager also yields false.
                ConnectivityManager mgr = (ConnectivityManager) context
                        .getSystemService(StringDecoder.decode(new byte[]{} ,new byte[]{}));

                if (mgr != null) {
                    NetworkInfo nwInfo = mgr.getActiveNetworkInfo();
                    // getActiveNetworkInfo returns null when there is no default network, which is
                    // treated as disconnected.
                    if (nwInfo != null && nwInfo.isConnected()) {
                        isNetworkConnected = true;
                    }
                }
            } catch (NoSuchFieldError e) {
                e.printStackTrace();
            }

        }

        return isNetworkConnected;
    }

    /**
     * 获取IMEI
     */
    public static String getImei(Context context) {
        // Returns null when getDeviceId throws SecurityException, as it does when the caller lacks
        // the required permission; other exceptions are not caught here.
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{} ,new byte[]{}));
        try {
            return telephonyManager.getDeviceId();
        } catch (SecurityException e) {
            return null;
        }
    }

    /**
     * 获取AndroidID
     */
    public static String getAndroidId(Context context) {
        // A null context returns null instead of reading the secure setting.
        return context != null ? Settings.Secure.getString(context.getContentResolver(), StringDecoder.decode(new byte[]{} ,new byte[]{})) : null;
    }


    public static boolean isWifiConnected(Context context) {
        boolean isWifiConnected = false;

        if (context != null) {
            try {
                ConnectivityManager mgr = (ConnectivityManager) context
                        .getSystemService(StringDecoder.decode(new byte[]{} ,new byte[]{}));

                if (mgr != null) {
                    NetworkInfo nwInfo = mgr.getActiveNetworkInfo();
                    // Being connected is not enough: the active network's type must also be
                    // TYPE_WIFI. Any exception during the lookup is printed and false is returned.
                    if (nwInfo != null && nwInfo.isConnected() && nwInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        isWifiConnected = true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        return isWifiConnected;
    }

    /**
     * 获得运营商信息
     */

    public static String getSimOperator2(Context context) {
        // The decoded default is returned unchanged when context is null or the lookup throws,
        // since the Throwable is swallowed.
        String s = StringDecoder.decode(new byte[]{} ,new byte[]{});
        if (context != null) {
            try {
                TelephonyManager manager = ((TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{} ,new byte[]{})));
                s = manager.getSimOperator();
            } catch (Throwable e) {
            }
        }
        return s;
    }

    /**
     * 获取手机的国家信息
     */
    public static String getSimCountry(Context context) {
        String result = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{} ,new byte[]{}));
            if (tm != null) {
                result = tm.getSimCountryIso();
            }
        } catch (Throwable e) {
        }
        // An empty or missing SIM country ISO, or any Throwable above, falls back to the default
        // Locale's country, lowercased.
        if (result == null || result.equals("")) {
            result = Locale.getDefault().getCountry().toLowerCase();
        }
        return result;
    }

    /**
     * 获取手机的locale字段信息
     */
    public static String getLocale(Context context) {
        Locale loc = Locale.getDefault();
        String ret = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{} ,new byte[]{}));
            if (tm != null) {
                String countryCode = tm.getSimCountryIso();
                if (countryCode != null && !countryCode.equals("")) {
                    // The format string takes two arguments: the default Locale's language and the
                    // SIM country ISO, both lowercased.
                    ret = String.format(StringDecoder.decode(new byte[]{} ,new byte[]{}), loc.getLanguage().toLowerCase(),
                            countryCode.toLowerCase());
                }
            }

        } catch (Throwable e) {
        }
        if (ret == null || ret.equals("")) {
            // Fallback for a missing SIM country or a swallowed Throwable: the same format with
            // the default Locale's own country in place of the SIM's.
            ret = String.format(StringDecoder.decode(new byte[]{} ,new byte[]{}), loc.getLanguage().toLowerCase(), loc.getCountry().toLowerCase());
        }
        if (ret == null) {
            ret = StringDecoder.decode(new byte[]{} ,new byte[]{});
        }

        return ret;
    }

    /**
     * 获得网络类型
     */
    public static String getNetworkType(Context context) {
        String nettype = "";
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{} ,new byte[]{}));
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

            // No active network returns an empty string at once; so does any exception, because
            // nettype keeps its initial value.
            if (networkInfo == null) {
                return "";
            }

            int nType = networkInfo.getType();
            if (nType == ConnectivityManager.TYPE_WIFI) {
                nettype = StringDecoder.decode(new byte[]{} ,new byte[]{});
            } else if (nType == ConnectivityManager.TYPE_MOBILE) {
                // Mobile subtypes are grouped by radio generation: the first case group holds
                // 2G-era technologies, the second 3G-era ones, and LTE stands alone; unknown or
                // unlisted subtypes share the default label.
                int nSubType = networkInfo.getSubtype();
                switch (nSubType) {
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        nettype = StringDecoder.decode(new byte[]{} ,new byte[]{});
                        break;
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case 14: // TelephonyManager.NETWORK_TYPE_EHRPD
                    case 15: // TelephonyManager.NETWORK_TYPE_HSPAP
                        nettype = StringDecoder.decode(new byte[]{} ,new byte[]{});
                        break;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        nettype = StringDecoder.decode(new byte[]{} ,new byte[]{});
                        break;
                    // Unknown
                    case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                    default:
                        nettype = StringDecoder.decode(new byte[]{} ,new byte[]{});
                        break;
                }
            } else {
                // Any active network type other than wifi or mobile gets this separate label.
                nettype = StringDecoder.decode(new byte[]{} ,new byte[]{});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return nettype;
    }

    /**
     * 获取当前应用版本名称
     */
    public static String getVersionName(Context context) {
        String versionName = "";
        try {
            // Flag 0 requests no extra package data; a lookup failure is printed and the name
            // stays empty.
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            versionName = "";
        }
        return versionName;
    }

    /**
     * 获取当前应用版本编码
     */
    public static int getVersionCode(Context context) {
        int versionCode = 0;
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // Stays 0 if the package lookup throws.
            versionCode = pi.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * 获取屏幕分辨率
     */
    public static String getScreenSize(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager manager = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{} ,new byte[]{}));
        manager.getDefaultDisplay().getMetrics(dm);
        int displayWidth = dm.widthPixels;
        int displayHeight = dm.heightPixels;
        // Joins width and height with a decoded separator, so 1080 and 1920 give 1080, then the
        // separator, then 1920. Values come from the default display, and no exception is caught.
        return displayWidth + StringDecoder.decode(new byte[]{} ,new byte[]{}) + displayHeight;
    }

    /**
     * 获取当前手机的Phone
     */
    public static String getPhoneNumber(Context context) {
        String number = "";
        if (context != null) {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{} ,new byte[]{}));
            // Only a null context yields the empty string; otherwise the result of getLine1Number
            // is returned as is, and exceptions from the lookup propagate.
            number = tm.getLine1Number();
        }
        return number;
    }

    public static int getScreenWidth(Context context) {
        // Reads the width from the resources' display metrics rather than from WindowManager as
        // getScreenSize does.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        return width;
    }

    /**
     * 获取mac地址
     */
    public static String getMacAddress() {
        try {
            // Uses the first address chosen by getLocalInetAddress; if none is found, or its
            // interface has no hardware address, the resulting exception is swallowed and null is
            // returned.
            InetAddress inetAddress = DeviceInfo.getLocalInetAddress();
            NetworkInterface ne = NetworkInterface.getByInetAddress(inetAddress);

            byte[] mac = ne.getHardwareAddress();

            StringBuffer sb = new StringBuffer();

            for (int i = 0; i < mac.length; i++) {
                if (i != 0) {
                    sb.append(':');
                }
                // Masking with 0xFF turns the signed byte into 0..255, e.g. (byte)0xFF is -1 and
                // becomes 255, printed as ff.
                String s = Integer.toHexString(mac[i] & 0xFF);
                // 0 + s is string concatenation that pads a one-digit value such as a to 0a, so
                // each byte takes two hex digits; bytes 0x0A and 0xFF end up as 0A:FF after
                // upper-casing.
                sb.append(s.length() == 1 ? 0 + s : s);
            }
            return sb.toString().toUpperCase();
        } catch (Exception e) {
        }

        return null;
    }

    //获取ip
    public static InetAddress getLocalInetAddress() {
        // Walks every network interface and each of its addresses, stopping at the first address
        // that is not loopback and whose host text lacks the decoded substring.
        InetAddress ip = null;
        try {
            //列举
            Enumeration<NetworkInterface> en_netInterface = NetworkInterface.getNetworkInterfaces();
            while (en_netInterface.hasMoreElements()) {
                //是否还有元素
                NetworkInterface ni = en_netInterface.nextElement();
                //得到下一个元素
                Enumeration<InetAddress> en_ip = ni.getInetAddresses();
                //得到一个ip地址的列举
                while (en_ip.hasMoreElements()) {
                    ip = en_ip.nextElement();
                    if (!ip.isLoopbackAddress() && ip.getHostAddress().indexOf(StringDecoder.decode(new byte[]{} ,new byte[]{})) == -1) {
                        break;
                    } else {
                        // Rejected addresses reset ip to null so the outer check breaks only on a
                        // real match; if no address qualifies, or enumeration throws
                        // SocketException, null is returned.
                        ip = null;
                    }
                }

                if (ip != null) {
                    break;
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return ip;
    }
}
