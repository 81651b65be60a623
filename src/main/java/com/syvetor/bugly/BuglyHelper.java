/*
 * Sets up crash reporting and exposes thin helpers around the CrashReport library. init reads the
 * current process name from a file path built from the pid, and allows uploads only from the
 * default process or an unidentified one. It then fills a UserStrategy with device, channel,
 * version and package data, and routes crash callbacks to the caller's ExtraInfoProvider. Finally
 * it starts reporting with a value read from the application's manifest meta-data. Any exception
 * in init is printed and otherwise ignored, so the app keeps running without reporting.
 */
package com.syvetor.bugly;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Map;

public class BuglyHelper {

    public static void init(Context context, String channel, String androidId, String model, String version, String versionCode, boolean isDebug, final ExtraInfoProvider providerCallback) {
        try {
            final String appPackageName = context.getPackageName();
            String processName = readProcessName(android.os.Process.myPid());
            CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
            // If the process name could not be read, the process counts as the default one, so
            // uploads stay switched on.
            boolean isAppProcess = (processName == null) || (processName.equals(appPackageName));//判断是否是应用的默认进程
            strategy.setUploadProcess(isAppProcess);
            strategy.setDeviceID(androidId);// 设置自定义设备ID
            strategy.setDeviceModel(model);// 设置自定义手机型号
            strategy.setAppChannel(channel);// 设置渠道
            // The version name and version code are combined through a format string, whose
            // placeholders decide how both appear.
            strategy.setAppVersion(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), version, versionCode)); // App的版本
            strategy.setAppPackageName(appPackageName); // App的包名
            strategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback() {
                @Override
                public synchronized Map<String, String> onCrashHandleStart(int crashType, String errorType, String errorMessage, String errorStack) {
                    return providerCallback.getExtraInfo(crashType, errorType, errorMessage, errorStack);
                }
            });
            // If the app declares no meta-data, metaData is null, and the resulting exception is
            // caught below like any other failure.
            CrashReport.initCrashReport(context, context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.getString(StringDecoder.decode(new byte[]{}, new byte[]{})), isDebug, strategy);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gives versionName, or null when the package info is null, or an empty string when the
     * package lookup throws NameNotFoundException.
     */
    public static String getAppVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info == null ? null : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Returns the trimmed first line of a file named from the pid. It returns null for an empty
     * file or on any error, and the finally block closes the reader whenever one was opened.
     */
    public static String readProcessName(int pid) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(StringDecoder.decode(new byte[]{}, new byte[]{}) + pid +
                    StringDecoder.decode(new byte[]{}, new byte[]{})));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Posts a throwable the app has already caught, so it is reported without crashing the
     * process.
     */
    public static void reportException(Throwable throwable) {
        CrashReport.postCatchedException(throwable);
    }

    /**
     * This method and the two below deliberately raise a test crash of the named kind, to check
     * that reports arrive.
     */
    public static void triggerJavaCrash() {
        CrashReport.testJavaCrash();
    }

    public static void triggerAnrCrash() {
        CrashReport.testANRCrash();
    }

    public static void triggerNativeCrash() {
        CrashReport.testNativeCrash();
    }

    /**
     * Called from the crash handler for each crash, with its type, message and stack; the map it
     * returns is added to that crash report.
     */
    public interface ExtraInfoProvider {
        Map<String, String> getExtraInfo(int crashType, String errorType, String errorMessage, String errorStack);
    }
}
