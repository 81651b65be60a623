// Stand-in for the Tencent Bugly crash SDK (not served by any registry): only the members this project calls.
// It keeps the strategy and logs caught exceptions instead of uploading them.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class CrashReport {
    private static UserStrategy currentStrategy;

    public static class CrashHandleCallback {
        public synchronized Map<String, String> onCrashHandleStart(int crashType, String errorType, String errorMessage, String errorStack) {
            return null;
        }
    }

    public static class UserStrategy {
        private String deviceId;
        private String deviceModel;
        private String appChannel;
        private String appVersion;
        private String appPackageName;
        private boolean uploadProcess;
        private CrashHandleCallback crashHandleCallback;

        public UserStrategy(Context context) {
        }

        public void setUploadProcess(boolean uploadProcess) { this.uploadProcess = uploadProcess; }
        public void setDeviceID(String deviceId) { this.deviceId = deviceId; }
        public void setDeviceModel(String deviceModel) { this.deviceModel = deviceModel; }
        public void setAppChannel(String appChannel) { this.appChannel = appChannel; }
        public void setAppVersion(String appVersion) { this.appVersion = appVersion; }
        public void setAppPackageName(String appPackageName) { this.appPackageName = appPackageName; }
        public void setCrashHandleCallback(CrashHandleCallback callback) { this.crashHandleCallback = callback; }
    }

    public static void initCrashReport(Context context, String appId, boolean isDebug, UserStrategy strategy) {
        // Only keeps the strategy: unlike Bugly, it installs no crash handler, so the callback
        // never runs.
        currentStrategy = strategy;
    }

    public static void postCatchedException(Throwable throwable) {
        // Only logs, where Bugly uploads the exception.
        Log.w("CrashReport", "caught exception", throwable);
    }

    public static void testJavaCrash() {
        throw new RuntimeException("CrashReport.testJavaCrash");
    }

    public static void testANRCrash() {
        try {
            Thread.sleep(10000L);
        } catch (InterruptedException ignored) {
        }
    }

    public static void testNativeCrash() {
        // Throws a Java exception where Bugly makes a native crash.
        throw new UnsupportedOperationException("no native code in this build");
    }
}
