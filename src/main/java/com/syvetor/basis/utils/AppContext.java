package com.syvetor.basis.utils;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Holds the running Application for code that has no Context of its own.
 */
public class AppContext {
    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }

    public static Context getContext() {
        return application;
    }

    public static Context get() {
        return application;
    }

    public static boolean isReady() {
        return application != null;
    }

    /** Whether WeChat is on the device. */
    public static boolean isWeixinInstalled(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    /** Whether Alipay is on the device. */
    public static boolean isAlipayInstalled() {
        return isInstalled(application, "com.eg.android.AlipayGphone");
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isDebug() {
        return application != null
                && (application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
