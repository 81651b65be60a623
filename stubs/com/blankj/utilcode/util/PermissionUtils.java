// Stand-in for AndroidUtilCode's PermissionUtils (the library is an AAR that needs AndroidX): only the members this
// project calls.
package com.blankj.utilcode.util;

import android.content.pm.PackageManager;

public final class PermissionUtils {
    private final String[] permissions;
    private SimpleCallback callback;

    private PermissionUtils(String[] permissions) {
        this.permissions = permissions;
    }

    /** A request for the permissions; {@link #request()} answers it. */
    public static PermissionUtils permission(String... permissions) {
        return new PermissionUtils(permissions);
    }

    public PermissionUtils callback(SimpleCallback callback) {
        this.callback = callback;
        return this;
    }

    /** Answers from what the app holds: granted when it holds every permission, denied otherwise. */
    public void request() {
        if (callback == null) {
            return;
        }
        if (isGranted(permissions)) {
            callback.onGranted();
        } else {
            callback.onDenied();
        }
    }

    public interface SimpleCallback {
        void onGranted();

        void onDenied();
    }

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
