// Stand-in for AndroidUtilCode's AppUtils (the library is an AAR that needs AndroidX): only the members this project
// calls, on the framework's PackageManager.
package com.blankj.utilcode.util;

import android.content.pm.PackageManager;

public final class AppUtils {

    /** Whether an app of the package is installed on the device. */
    public static boolean isAppInstalled(String packageName) {
        if (packageName == null || packageName.isEmpty()) {
            return false;
        }
        try {
            Utils.getApp().getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
