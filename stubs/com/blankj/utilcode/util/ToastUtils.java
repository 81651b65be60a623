// Stand-in for AndroidUtilCode's ToastUtils (the library is an AAR that needs AndroidX): only the members this project
// calls.
package com.blankj.utilcode.util;

import android.widget.Toast;

public final class ToastUtils {

    /** Shows the text briefly, over the running app. */
    public static void showShort(CharSequence text) {
        Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT).show();
    }
}
