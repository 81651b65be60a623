// Stand-in for AndroidUtilCode's Utils (the library is an AAR that needs AndroidX): only the members this project calls.
package com.blankj.utilcode.util;

import android.app.Application;

public final class Utils {

    /** The running Application, as the framework's ActivityThread holds it. */
    public static Application getApp() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no application", e);
        }
    }
}
