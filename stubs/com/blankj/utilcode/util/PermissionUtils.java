// Stand-in for AndroidUtilCode's PermissionUtils (the library is an AAR that needs AndroidX): only the members this
// project calls.
package com.blankj.utilcode.util;

import android.content.pm.PackageManager;

public final class PermissionUtils {

    /** Whether the app holds every one of the permissions. */
    public static boolean isGranted(String... permissions) {
        for (String permission : permissions) {
            if (Utils.getApp().checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
