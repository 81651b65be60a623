/*
 * Gathers device, network, app, SIM and locale facts as static Android helpers for the rest of the
 * program. Several lookups are memoised in static fields: the tablet flag, IMEI, Android ID, MAC
 * address, first install time, location and the two user agents. After the first usable result,
 * later calls return the stored value without touching the system again. Flags from the module
 * service found through ServiceLocator gate the IMEI, Android ID, device id and parity lookups.
 * getDeviceId chains several id sources in a fixed order, ending at getAndroidId. initUserAgent
 * must run before getHttpAgent or getWebUserAgent return anything but null, because it fills both
 * values on a background thread.
 */
package unnamed;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.webkit.WebSettings;

import androidx.core.app.ActivityCompat;

import com.blankj.utilcode.util.PhoneUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.net.NetIdentity;
import com.telmeno.core.base.services.ServiceLocator;
import com.telmeno.core.base.services.IModuleSceneAdService;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;

public class DeviceInfo2 {
    /**
     * Evaluated once at class load, so it reflects the running device's API level (19 and above)
     * and never changes afterwards.
     */
    public static final boolean IS_KITKAT_OR_ABOVE = Build.VERSION.SDK_INT >= 19;

    /**
     * Guards the tablet cache; once true, isTablet returns the stored value and never re-reads the
     * configuration.
     */
    private static boolean tabletChecked = false;
    /**
     * Meaningful only after tabletChecked is true; until then it holds the Java default of false.
     */
    private static boolean tablet;

    /**
     * Written only by the background task that initUserAgent schedules; null until that task
     * finishes or if it fails.
     */
    private static String webUserAgent;
    /**
     * Filled by the same background task as webUserAgent, from a system property; null before the
     * task completes.
     */
    private static String httpAgent;
    /**
     * Set to true after the background task is scheduled, so the task is scheduled at most once
     * per process even if it later fails.
     */
    private static boolean userAgentRequested;

    /**
     * null means unresolved, or the last attempt lacked permission, so the next call retries; ""
     * means resolved to nothing (Q and above, or the device returned null), which is cached and
     * never retried.
     */
    private static String imei = null;
    /**
     * Stores any non-null MAC result, including "", so an empty answer is kept for the rest of the
     * process while a null one leads to a retry.
     */
    private static String macAddress = null;
    /**
     * Shared by getAndroidId and getDeviceId; a non-null value here is returned before the disable
     * flag is consulted again.
     */
    private static String androidId;
    /**
     * Zero doubles as "not loaded", so a failed lookup leaves 0 and the next call tries again.
     */
    private static long firstInstallTime;

    /**
     * Two-element array ordered longitude then latitude; the same array instance is handed to
     * every caller once cached.
     */
    private static double[] location;

    /**
     * The first call computes the answer through checkLargeScreen and stores it; later calls
     * return the stored flag even if the configuration changes, for example on a foldable or in
     * split screen.
     */
    public static boolean isTablet(Context context) {
        long startTime = System.currentTimeMillis();
        boolean cost;
        if (tabletChecked) {
            cost = tablet;
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1696754217258L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cost;
        } else {
            // The flag is set before the computation, so if checkLargeScreen throws, later calls
            // return the default false instead of retrying.
            tabletChecked = true;
            cost = tablet = checkLargeScreen(context);

            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1696754217258L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cost;
        }
    }

    /**
     * Reads the current resource configuration on each call; only isTablet uses it, and isTablet
     * caches the result.
     */
    private static boolean checkLargeScreen(Context context) {
        long startTime = System.currentTimeMillis();
        boolean cost;
        int screenLayout = context.getResources().getConfiguration().screenLayout;
        // The size bits are ordered small, normal, large, xlarge, so >= LARGE also accepts xlarge:
        // SIZE_XLARGE (4) passes, SIZE_NORMAL (2) does not.
        cost = (screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1696754217258L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cost;
    }

    /**
     * A null context, a missing manager or any exception all yield false; exceptions are printed
     * rather than rethrown.
     */
    public static boolean isNetworkConnected(Context context) {
        long startTime = System.currentTimeMillis();
        boolean cost = false;
        if (context != null) {
            try {
                Context appContext = context;
                ConnectivityManager connectivityManager = (ConnectivityManager) appContext
                        .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (connectivityManager != null) {
                    NetworkInfo info = connectivityManager.getActiveNetworkInfo();
                    // Requires an active network that is fully connected, so a network still in
                    // the connecting state counts as offline.
                    if (info != null && info.isConnected()) {
                        cost = true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1696754217258L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cost;
    }

    /**
     * Same guards and failure handling as isNetworkConnected, but it also requires the active
     * network to be Wi-Fi.
     */
    public static boolean isWifiConnected(Context context) {
        long startTime = System.currentTimeMillis();
        boolean cost = false;
        if (context != null) {
            try {
                Context appContext = context;
                ConnectivityManager connectivityManager = (ConnectivityManager) appContext
                        .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (connectivityManager != null) {

                    NetworkInfo info = connectivityManager.getActiveNetworkInfo();
                    // Type 1 equals ConnectivityManager.TYPE_WIFI, the constant getNetworkType
                    // compares against; mobile or ethernet connections therefore return false.
                    if (info != null && info.isConnected() && info.getType() == 1) {
                        cost = true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1696754217258L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cost;
    }

    /**
     * Returns any cached non-null value first. On Q and above it stores and returns ""
     * permanently. Below Q it reads the telephony id only when the service is not in pre-init mode
     * and the permission is granted; otherwise it returns null and leaves the cache empty so a
     * later call can retry.
     */
    public static String getImei(Context context) {
        long startTime = System.currentTimeMillis();
        String cost = imei;
        if (cost != null) {
            // Logs only when the cached value is non-empty; a cached "" is returned silently.
            if (!TextUtils.isEmpty(cost)) {
                LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + imei);
            }
            cost = imei;

            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1696754217258L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cost;
        }

        // The service is needed only below Q, where it is dereferenced without a null check, so
        // callers on those versions need the service registered.
        IModuleSceneAdService service = ServiceLocator.getService(IModuleSceneAdService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            LogUtils2.warn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            imei = "";

            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1696754217258L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        } else {
            // isOnlyPreInit short-circuits the check, so during pre-init the permission is not
            // even queried and the method falls through to the null result.
            if (!service.isOnlyPreInit() && ActivityCompat.checkSelfPermission(context,
                    StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
                TelephonyManager manager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String imeiSave;
                // From O the IMEI-specific getter is used; older releases only offer getDeviceId.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    imeiSave = manager.getImei();
                } else {
                    imeiSave = manager.getDeviceId();
                }
                // A null from telephony is turned into "" so it gets cached and later calls skip
                // telephony entirely.
                if (imeiSave == null) {
                    imei = imeiSave = "";
                    LogUtils2.warn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + imeiSave);
                }
                imei = imeiSave;

                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1696754217258L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return imeiSave;
            }
            LogUtils2.warn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));

            imei = null;

            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1696754217258L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

    /**
     * The cached value wins even if the disable flag was switched on after it was stored. A
     * disabled lookup returns "" without caching, so the flag is checked again on each uncached
     * call.
     */
    public static String getAndroidId(Context context) {
        long startTime = System.currentTimeMillis();
        String cost = androidId;
        if (cost != null) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1696754217258L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cost;
        }
        if (ServiceLocator.getService(IModuleSceneAdService.class).isDisableAndroidId()) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1696754217258L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        } else {
            cost = null;
            // With a null context the result is null and nothing is cached.
            if (context != null) {
                cost = Settings.Secure.getString(context.getContentResolver(),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Whatever Settings returns is stored, including null, so a null read leads to
                // another read on the next call.
                androidId = cost;
            }

            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1696754217258L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cost;
        }
    }

    /**
     * Returns "" when there is no active network or when anything throws, including a null context
     * or a null manager, because the catch is silent. Wi-Fi gets one label. Mobile is split by
     * subtype. Any other transport gets its own label.
     */
    public static String getNetworkType(Context context) {
        long startTime = System.currentTimeMillis();
        String cost = "";
        try {
            ConnectivityManager connectivity = (ConnectivityManager) context
                    .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            if (info != null) {
                if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                    cost = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                    // GPRS and EDGE share one label, the thirteen subtypes listed next share
                    // another, LTE gets its own, and any unlisted mobile subtype, including newer
                    // ones, takes the default label.
                    switch (info.getSubtype()) {
                        case TelephonyManager.NETWORK_TYPE_GPRS:
                        case TelephonyManager.NETWORK_TYPE_EDGE:
                            cost = StringDecoder.decode(new byte[]{}, new byte[]{});
                            break;
                        case TelephonyManager.NETWORK_TYPE_UMTS:
                        case TelephonyManager.NETWORK_TYPE_CDMA:
                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        case TelephonyManager.NETWORK_TYPE_1xRTT:
                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                        case TelephonyManager.NETWORK_TYPE_HSPA:
                        case TelephonyManager.NETWORK_TYPE_IDEN:
                        case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        case TelephonyManager.NETWORK_TYPE_EHRPD:
                        case TelephonyManager.NETWORK_TYPE_HSPAP:
                        case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                            cost = StringDecoder.decode(new byte[]{}, new byte[]{});
                            break;
                        case TelephonyManager.NETWORK_TYPE_LTE:
                            cost = StringDecoder.decode(new byte[]{}, new byte[]{});
                            break;
                        default:
                            cost = StringDecoder.decode(new byte[]{}, new byte[]{});
                            break;
                    }
                } else {
                    cost = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }
        } catch (Exception e) {

        }

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1696754217258L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cost;
    }

    /**
     * Returns "" when the package lookup throws; a package with no declared version name can still
     * give null here.
     */
    public static String getVersionName(Context context) {
        long startTime = System.currentTimeMillis();
        String cost = "";
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            cost = info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1696754217258L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cost;
    }

    /**
     * Returns 0 when the package lookup throws; the value comes from the integer versionCode field
     * of PackageInfo.
     */
    public static int getVersionCode(Context context) {
        long startTime = System.currentTimeMillis();
        int cost = 0;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            cost = info.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1696754217258L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cost;
    }

    /**
     * Not cached: each call queries the default display again, so the value follows rotation. A
     * null WindowManager would throw out of this method.
     */
    public static int getScreenWidth(Context context) {
        long startTime = System.currentTimeMillis();
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context
                .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        windowManager.getDefaultDisplay().getMetrics(dm);

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1696754217258L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dm.widthPixels;
    }

    /**
     * Same lookup as getScreenWidth, but it returns the height; also not cached and not guarded
     * against a null manager.
     */
    public static int getScreenHeight(Context context) {
        long startTime = System.currentTimeMillis();
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context
                .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        windowManager.getDefaultDisplay().getMetrics(dm);

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1696754217258L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dm.heightPixels;
    }

    /**
     * Builds width, a decoded separator and height into one string in that order, e.g. 1080 and
     * 2340 become the width, the separator, then the height.
     */
    public static String getScreenSize(Context context) {
        long startTime = System.currentTimeMillis();
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context
                .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        windowManager.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        String size = width + StringDecoder.decode(new byte[]{}, new byte[]{}) + height;

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1696754217258L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return size;
    }

    /**
     * Below KITKAT app ops cannot be queried, so the answer is true. Otherwise it resolves the
     * app's uid and package and returns true only for MODE_ALLOWED; IGNORED, ERRORED and DEFAULT
     * all give false, as does any exception.
     */
    public static boolean isOpAllowed(Context context) {
        long startTime = System.currentTimeMillis();
        boolean whenFromSdk;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(
                        context.getPackageName(), 0);
                AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                appOpsManager.checkOpNoThrow(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        appInfo.uid, appInfo.packageName);
                whenFromSdk = appOpsManager.checkOpNoThrow(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        appInfo.uid, appInfo.packageName) == AppOpsManager.MODE_ALLOWED;
            } catch (Exception e) {
                e.printStackTrace();
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1696754217258L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }

        } else {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1696754217258L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1696754217258L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return whenFromSdk;
    }

    /**
     * Not cached, because the count reported by the runtime can change while the process runs.
     */
    public static int getCpuCount() {
        long startTime = System.currentTimeMillis();
        int cost = Runtime.getRuntime().availableProcessors();

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1696754217258L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cost;
    }

    /**
     * The gate uses the app's targetSdkVersion, not the device's SDK_INT as getImei does, so an
     * app targeting Q gets the fallback even on older devices.
     */
    public static String getSubscriberId2(Context context) {
        long startTime = System.currentTimeMillis();
        if (context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.Q) {
            LogUtils2.warn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (ActivityCompat.checkSelfPermission(context,
                StringDecoder.decode(new byte[]{}, new byte[]{}))
                == PackageManager.PERMISSION_GRANTED) {
            // Reached only when the permission is granted; a null from getSubscriberId is returned
            // as is, and exceptions from the telephony call are not caught here.
            TelephonyManager tm = (TelephonyManager) context
                    .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String cost = tm.getSubscriberId();

            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1696754217258L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cost;
        }
        // Fallback shared by the Q-target branch and the missing-permission branch.
        String cost = StringDecoder.decode(new byte[]{}, new byte[]{});

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1696754217258L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cost;
    }

    /**
     * Picks a source by device API level: below M it asks WifiInfo, from N it scans
     * NetworkInterface, and on M itself it runs a shell command.
     */
    public static String getMacAddress(Context context) {
        long startTime = System.currentTimeMillis();
        String cost = macAddress;
        if (cost != null) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1696754217258L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cost;
        }
        String macAddr;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            macAddr = getMacFromWifi(context);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            macAddr = getMacFromNetworkInterface();
        } else {
            macAddr = getMacFromShell();
        }
        // Only non-null results are cached. The NetworkInterface path returns "" rather than null
        // on failure, so on N and above a failed lookup is kept for good, while null from the
        // other two paths allows a retry.
        if (macAddr != null) {
            macAddress = macAddr;
        }

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1696754217258L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return macAddr;
    }

    /**
     * Scans the interfaces for one whose name matches a decoded string, ignoring case, and formats
     * its hardware address byte by byte; "" is returned when nothing usable is found.
     */
    private static String getMacFromNetworkInterface() {
        long startTime = System.currentTimeMillis();
        String cost = "";
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            while (true) {
                // When no interface matches, the loop ends when nextElement throws on exhaustion;
                // the catch below then leads to the "" return. A null enumeration ends the same
                // way.
                NetworkInterface networkInfo = interfaces.nextElement();
                if (networkInfo == null) {
                    break;
                }
                if (networkInfo.getName().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    byte[] macBytes = networkInfo.getHardwareAddress();
                    // An interface that matches but has no readable hardware address yields ""
                    // instead of continuing the search.
                    if (macBytes == null) {
                        long costTime = System.currentTimeMillis() - startTime;
                        if (costTime > 1696754217259L) {
                            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return cost;
                    }
                    StringBuilder sb = new StringBuilder();
                    // Each byte is boxed and passed through the decoded format string, one
                    // formatted piece per byte.
                    for (Byte aByte : macBytes) {
                        sb.append(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), aByte));
                    }
                    // Drops the last character appended, so with six bytes there is one character
                    // fewer than six formatted pieces would give.
                    if (!TextUtils.isEmpty(sb)) {
                        sb.deleteCharAt(sb.length() - 1);
                    }
                    cost = sb.toString();

                    long costTime = System.currentTimeMillis() - startTime;
                    if (costTime > 1696754217259L) {
                        System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return cost;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1696754217259L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cost;
    }

    /**
     * A null context gives "". A missing WifiInfo gives null, which getMacAddress does not cache,
     * so the lookup is retried.
     */
    private static String getMacFromWifi(Context context) {
        long startTime = System.currentTimeMillis();
        String cost = "";
        if (context == null) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1696754217259L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cost;
        }
        // Uses the application context to get the WifiManager.
        WifiManager wifiManager = (WifiManager) context.getApplicationContext()
                .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        WifiInfo wifiInfo = null;
        try {
            wifiInfo = wifiManager.getConnectionInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (wifiInfo == null) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1696754217259L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // getMacAddress itself can return null, which skips the upper-casing and is returned
        // unchanged.
        cost = wifiInfo.getMacAddress();
        if (!TextUtils.isEmpty(cost)) {
            // Locale.ENGLISH keeps the upper-casing independent of the device locale, so hex
            // letters map the same way everywhere.
            cost = cost.toUpperCase(Locale.ENGLISH);
        }

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1696754217259L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cost;
    }

    /**
     * Runs a decoded command and returns its first output line, trimmed. It returns null when the
     * command produces no output or reading fails with an IOException.
     */
    private static String getMacFromShell() {
        long startTime = System.currentTimeMillis();
        String cost = null;
        Process pp = null;
        LineNumberReader input = null;
        try {
            pp = Runtime.getRuntime().exec(
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            InputStreamReader ir = new InputStreamReader(pp.getInputStream());
            input = new LineNumberReader(ir);
            String line = "";
            // The break makes this loop read at most one line.
            while (line != null && (line = input.readLine()) != null) {
                cost = line.trim();
                break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (pp != null) {
                pp.destroy();
            }
        }

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1696754217259L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cost;
    }

    /**
     * Schedules the user-agent lookup once and returns at once; callers must not expect the values
     * to be ready when this returns. If either value is already non-null, nothing is scheduled.
     */
    public static void initUserAgent(final Context context) {

        long startTime = System.currentTimeMillis();
        if (userAgentRequested) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1696754217259L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (webUserAgent == null && httpAgent == null) {
            ThreadHelper.runInBackground(new Runnable() {

                @Override
                public void run() {
                    long startTime = System.currentTimeMillis();
                    try {
                        // Both reads share one try, so if the system property read throws, the web
                        // user agent is not fetched either.
                        httpAgent = System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // getDefaultUserAgent can fail on devices without a working WebView;
                        // Throwable is caught so the background thread does not crash.
                        webUserAgent = WebSettings.getDefaultUserAgent(context);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }

                    long costTime = System.currentTimeMillis() - startTime;
                    if (costTime > 1696754217258L) {
                        System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            // The flag is set on the caller's thread right after scheduling, so a failed task is
            // never rescheduled and both values stay null.
            userAgentRequested = true;

            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1696754217259L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1696754217259L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does not wait for initUserAgent's task; it returns null until that task has stored a value.
     */
    public static String getHttpAgent() {
        long startTime = System.currentTimeMillis();
        String cost = httpAgent;

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1696754217259L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cost;
    }

    /**
     * Same as getHttpAgent: a plain read of the field the background task fills, null before
     * completion or after a failure.
     */
    public static String getWebUserAgent() {
        long startTime = System.currentTimeMillis();
        String cost = webUserAgent;

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1696754217259L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cost;
    }

    /**
     * Tries sources in order and returns the first non-empty one: the service's device id, then
     * (debug mode only) the value found by getIdByPrdId, then the clipboard value, then the cached
     * Android ID, then a fresh getAndroidId read.
     */
    public static String getDeviceId(final Context context) {
        long startTime = System.currentTimeMillis();
        IModuleSceneAdService service = ServiceLocator.getService(IModuleSceneAdService.class);
        if (service != null) {
            // Checked first, so a non-empty id from the service overrides every local source.
            String pandoraId = service.getMidInfoDeviceId();
            if (!TextUtils.isEmpty(pandoraId)) {
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1696754217258L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return pandoraId;
            }
        }

        // The stored, provider and clipboard lookups run only when the service reports debug mode.
        if (null != service && service.isDebug()) {
            String preInstallId = getIdByPrdId(context, service.getPrdId());
            if (!TextUtils.isEmpty(preInstallId)) {
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1696754217258L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return preInstallId;
            }
            String stringFromClipBoard = IdentifierResolver.readClipboardValue(context, service.getPrdId());
            if (!TextUtils.isEmpty(stringFromClipBoard)) {
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1696754217258L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return stringFromClipBoard;
            }
        }
        // A cached non-null Android ID is returned even if it is "", before the disable flag is
        // consulted.
        String cost = androidId;
        if (cost != null) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1696754217258L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cost;
        }
        // The service is dereferenced here without the earlier null check, so a missing service
        // with no cached Android ID throws.
        if (service.isDisableAndroidId()) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1696754217258L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        } else {
            // getAndroidId checks the disable flag and caches on its own; this extra store happens
            // only for a non-empty result.
            cost = getAndroidId(context);
            if (!TextUtils.isEmpty(cost)) {
                androidId = cost;
            }

            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1696754217258L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cost;
        }
    }

    /**
     * Returns the stored value if non-empty, else the provider value if non-empty, else "";
     * nothing is cached here.
     */
    public static String getIdByPrdId(final Context context, String prdId) {
        long startTime = System.currentTimeMillis();
        String deviceId = IdentifierResolver.loadStoredValue(context, prdId);
        if (!TextUtils.isEmpty(deviceId)) {

            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1696754217258L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return deviceId;
        }

        deviceId = IdentifierResolver.readProviderValue(context, prdId);
        if (!TextUtils.isEmpty(deviceId)) {

            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1696754217258L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return deviceId;
        }

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1696754217258L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    /**
     * Passing true makes the result true exactly when the id's last character has an odd code.
     */
    public static boolean isUserIdOdd() {
        long startTime = System.currentTimeMillis();
        boolean parity = checkPhoneParity(true);

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1696754217259L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return parity;
    }

    // Returns the given flag when the id ends in an odd character, its inverse otherwise
    public static boolean checkPhoneParity(boolean oddOrEven) {
        // The service must be registered, because it is dereferenced without a null check; a null
        // application turns into an empty id.
        long startTime = System.currentTimeMillis();
        IModuleSceneAdService service = ServiceLocator.getService(IModuleSceneAdService.class);
        Application application = service.getApplication();
        String phoneId = application == null ? "" : NetIdentity.getId(application);
        // With no id the answer is false whichever flag was passed, so false does not mean "even"
        // in this case.
        if (TextUtils.isEmpty(phoneId)) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1696754217259L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Parity comes from the last character's code: '7' is 55 and 'a' is 97, both odd, while
        // '0' is 48, which is even.
        char lastAscii = phoneId.charAt(phoneId.length() - 1);
        int value = lastAscii;
        boolean tagIsOdd = value % 2 == 1; //1为奇数
        // With oddOrEven false the answer is inverted, e.g. an id ending in '0' returns true.
        boolean result = oddOrEven ? tagIsOdd : !tagIsOdd;
        LogUtils2.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + lastAscii
                + StringDecoder.decode(new byte[]{}, new byte[]{}));

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1696754217259L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The value is milliseconds since the epoch as reported by PackageInfo; only a positive value
     * is cached.
     */
    public static long getFirstInstallTime(Context context) {
        long startTime = System.currentTimeMillis();
        if (firstInstallTime > 0) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1696754217259L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return firstInstallTime;
        }

        long result = 0;
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            result = packageInfo.firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Stores 0 on failure, which the positive-value check treats as not loaded, so the lookup
        // runs again next time.
        firstInstallTime = result;

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1696754217259L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Reads a secure setting with a default of 0; any non-zero value means on, and any Throwable
     * while reading means off.
     */
    public static boolean isDevelopmentSettingsOn(Context context) {
        long startTime = System.currentTimeMillis();
        try {
            int resultCode = Settings.Secure.getInt(context.getContentResolver(),
                    StringDecoder.decode(new byte[]{}, new byte[]{}), 0);

            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1696754217259L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return (resultCode != 0);
        } catch (Throwable e) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1696754217259L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    /**
     * Same pattern as isDevelopmentSettingsOn with a different decoded key: non-zero means
     * enabled, and a missing key or a failure means false.
     */
    public static boolean isAdbEnabled(Context context) {
        long startTime = System.currentTimeMillis();
        try {
            int resultCode = Settings.Secure.getInt(context.getContentResolver(),
                    StringDecoder.decode(new byte[]{}, new byte[]{}), 0);

            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1696754217259L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return (resultCode != 0);
        } catch (Throwable e) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1696754217259L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    //获取位置信息
    public static double[] getLocation(Context context) {
        // A cached fix is returned without re-checking permissions or provider state, so a cached
        // location remains available after permissions are revoked.
        long startTime = System.currentTimeMillis();
        double[] cost = location;
        if (cost != null) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1696754217259L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cost;
        }
        // From API 23 runtime permissions apply, and the method needs at least one of the two
        // decoded permissions; below 23 there is no check.
        if (Build.VERSION.SDK_INT >= 23) {
            if (ActivityCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1696754217259L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
        }

        // Returns null when both location providers checked by isLocationEnabled are off; null
        // results are not cached, so the next call tries again.
        if (!isLocationEnabled(context)) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1696754217259L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        LocationManager locationManager = (LocationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Only enabled providers are listed, and only their last known fixes are read; no new fix
        // is requested, so the result can be stale or absent.
        List<String> providers = locationManager.getProviders(true);
        Location coarseLocation = null;
        for (String provider : providers) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location == null) {
                continue;
            }
            // Keeps the fix with the smallest accuracy radius, e.g. 20 m beats 1500 m; on a tie
            // the first provider's fix stays.
            if (coarseLocation == null || location.getAccuracy() < coarseLocation.getAccuracy()) {
                coarseLocation = location;
            }
        }
        if (coarseLocation != null) {
            // Stored as longitude then latitude and kept for the process lifetime, so later
            // movement is not reflected.
            double[] loc = location = new double[]{coarseLocation.getLongitude(), coarseLocation.getLatitude()};

            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1696754217259L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loc;
        }

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1696754217259L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * True when either of the two decoded providers is enabled; a null LocationManager is not
     * guarded here.
     */
    private static boolean isLocationEnabled(Context context) {
        long startTime = System.currentTimeMillis();
        LocationManager locationManager = ((LocationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{})));
        boolean networkProvider = locationManager.isProviderEnabled(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean gps = locationManager.isProviderEnabled(StringDecoder.decode(new byte[]{}, new byte[]{}));

        boolean cost = networkProvider || gps;

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1696754217259L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cost;
    }

    /**
     * Prefers the SIM's country; an empty or null value, or any telephony failure, falls back to
     * the default locale's country in lower case, e.g. locale en_US gives "us".
     */
    public static String getSimCountryCode(Context context) {
        long startTime = System.currentTimeMillis();
        String contryCode = null;
        try {
            TelephonyManager tm = (TelephonyManager) context
                    .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (tm != null) {
                contryCode = tm.getSimCountryIso();
            }
        } catch (Throwable th) {
        }
        if (contryCode == null || contryCode.equals("")) {
            Locale locale = Locale.getDefault();
            contryCode = locale.getCountry().toLowerCase();
        }

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1696754217258L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return contryCode;
    }

    /**
     * Starts from a decoded default that is kept only when the context is null or the telephony
     * call throws; an empty operator string from the SIM replaces it.
     */
    public static String getSimOperator3(Context context) {
        long startTime = System.currentTimeMillis();
        String simOperator3 = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            if (context != null) {
                TelephonyManager manager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                simOperator3 = manager.getSimOperator();
            }
        } catch (Throwable t) {
        }

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1696754217258L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return simOperator3;
    }

    /**
     * A failure inside PhoneUtils is treated as ready, so this returns true both for a ready SIM
     * and for an error.
     */
    public static boolean isSimCardReady() {
        long startTime = System.currentTimeMillis();
        boolean cost;
        try {
            cost = PhoneUtils.isSimCardReady();
        } catch (Throwable t) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1696754217259L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1696754217259L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cost;
    }

    /**
     * Formats the locale language with the SIM country when one exists, e.g. language "en" and SIM
     * "gb"; otherwise it formats the language with the default locale's country. Both parts are
     * lower-cased before formatting.
     */
    public static String getLocaleTag(Context context) {
        long startTime = System.currentTimeMillis();
        Locale locale = Locale.getDefault();
        String localeTag = null;
        try {
            TelephonyManager tm = (TelephonyManager) context
                    .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (tm != null) {
                localeTag = tm.getSimCountryIso();
                // An empty SIM country leaves localeTag as "", which the next check replaces with
                // the locale-based form.
                if (localeTag != null && !localeTag.equals("")) {
                    localeTag = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), locale.getLanguage()
                            .toLowerCase(), localeTag.toLowerCase());
                }
            }
        } catch (Throwable th) {
        }
        if (localeTag == null || localeTag.equals("")) {
            localeTag = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), locale.getLanguage()
                            .toLowerCase(),
                    locale.getCountry().toLowerCase());
        }
        if (localeTag == null) {
            localeTag = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1696754217258L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return localeTag;
    }
}
