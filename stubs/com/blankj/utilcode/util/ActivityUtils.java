// Stand-in for AndroidUtilCode's ActivityUtils (the library is an AAR that needs AndroidX): only the members this
// project calls.
package com.blankj.utilcode.util;

import android.content.Intent;

public final class ActivityUtils {

    /** Starts the activity from the application, in a new task. */
    public static void startActivity(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Utils.getApp().startActivity(intent);
    }
}
