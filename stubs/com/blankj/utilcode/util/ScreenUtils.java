// Stand-in for AndroidUtilCode's ScreenUtils (the library is an AAR that needs AndroidX): only the members this project calls.
package com.blankj.utilcode.util;

import android.content.Context;
import android.graphics.Rect;
import android.view.WindowManager;

public final class ScreenUtils {

    /** The whole screen's width in pixels. */
    public static int getScreenWidth() {
        return screen().width();
    }

    /** The whole screen's height in pixels. */
    public static int getScreenHeight() {
        return screen().height();
    }

    /** The width the app's window may take, in pixels. */
    public static int getAppScreenWidth() {
        return Utils.getApp().getResources().getDisplayMetrics().widthPixels;
    }

    /** The height the app's window may take, in pixels. */
    public static int getAppScreenHeight() {
        return Utils.getApp().getResources().getDisplayMetrics().heightPixels;
    }

    private static Rect screen() {
        WindowManager wm = (WindowManager) Utils.getApp().getSystemService(Context.WINDOW_SERVICE);
        return wm.getMaximumWindowMetrics().getBounds();
    }
}
