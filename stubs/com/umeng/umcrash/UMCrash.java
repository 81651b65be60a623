// Stand-in for the Umeng crash SDK (not served by any registry): only the members this project calls.
package com.umeng.umcrash;

public class UMCrash {
    private static String appVersion;
    private static UMCrashCallback callback;

    public static void setAppVersion(String versionName, String subVersion, String buildId) {
        appVersion = versionName + "/" + subVersion + "/" + buildId;
    }

    public static void registerUMCrashCallback(UMCrashCallback crashCallback) {
        callback = crashCallback;
    }
}
