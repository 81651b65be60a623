// Stand-in for AndroidUtilCode's SizeUtils (the library is an AAR that needs AndroidX): only the members this project calls.
package com.blankj.utilcode.util;

public final class SizeUtils {

    /** Pixels in density-independent pixels, rounded. */
    public static int px2dp(float pxValue) {
        return Math.round(pxValue / Utils.getApp().getResources().getDisplayMetrics().density);
    }
}
