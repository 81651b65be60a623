package com.syvetor.basis.utils;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.io.File;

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
        return PackageUtils.isPackageInstalled(context, "com.tencent.mm");
    }

    /** Whether Alipay is on the device. */
    public static boolean isAlipayInstalled() {
        return PackageUtils.isPackageInstalled(application, "com.eg.android.AlipayGphone");
    }

    public static boolean isDebug() {
        return application != null
                && (application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** Opens a downloaded file (an app to install) with the app that the system has for it. */
    public static void openDownloadedFile(String path, Context context) {
        PackageUtils.openFile(context, new File(path));
    }
}
