/*
 * Static helpers for the status and navigation bars that mostly forward to StatusBarUtils. The
 * navigation bar height lookup and clearStatusBarStyle are the exceptions, working on Android
 * resources and the decor view directly. Each method records its start time and afterward prints
 * the elapsed milliseconds with a decoded suffix if it exceeds a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.Window;

import com.syvetor.vipgift.StringDecoder;

/**
 * 状态栏处理类
 */
public class StatusBarUtil {

    /* --- 沉浸式状态栏相关 --- */
    /** 设置状态栏全透明 */
    public static void setStatusBarTransparent(Activity activity) {
        long time = System.currentTimeMillis();
        StatusBarUtils.setTranslucentStatusBar(activity);
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1696754216568L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 设置状态栏文字深浅色 */
    public static void setStatusBarDarkMode(Activity activity, boolean darkmode) {
        long time = System.currentTimeMillis();
        // The darkmode flag is passed through unchanged as the light-mode argument of
        // StatusBarUtils, so its meaning is decided there.
        StatusBarUtils.setStatusBarLightMode(activity, darkmode);
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1696754216568L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 获取状态栏高度 */
    public static int getStatusBarHeight(Resources res) {
        long time = System.currentTimeMillis();
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(res);
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1696754216568L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return statusBarHeight;
    }

    /** 获取导航栏高度 */
    public static int getNavigationBarHeight(Resources res) {
        long time = System.currentTimeMillis();
        // Looks up the platform dimen navigation_bar_height by name; getIdentifier returns 0 when
        // no such resource exists, and the ternary then returns 0 instead of calling
        // getDimensionPixelSize with an invalid id.
        int resourceId = res.getIdentifier("navigation_bar_height", "dimen", "android");
        // The result is in pixels, since getDimensionPixelSize converts the dimen from its
        // declared units.
        int navigationBarHeight = resourceId > 0 ? res.getDimensionPixelSize(resourceId) : 0;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1696754216568L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return navigationBarHeight;
    }

    /* --- 常用的状态栏操作 --- */
    /**
     * 设置状态栏样式
     */
    public static void setStatusBarStyle(Activity activity, boolean isDarkIcon, int bgColor, int bannerAlpha) {
        long time = System.currentTimeMillis();
        // isDarkIcon, bgColor and bannerAlpha are forwarded to StatusBarUtils as given, with no
        // change here.
        StatusBarUtils.applyStatusBarStyle(activity, isDarkIcon, bgColor, bannerAlpha);
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1696754216568L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 清除状态栏全透明样式 */
    public static void clearStatusBarStyle(Activity activity) {
        long time = System.currentTimeMillis();
        // SYSTEM_UI_FLAG_VISIBLE is zero, and setSystemUiVisibility replaces rather than merges,
        // so every system UI flag set earlier on the decor view is cleared; window flags are not
        // touched.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1696754216568L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 按状态栏设置View的padding */
    public static void setViewPaddingForStatusBar(Context ctx, View statusBarView) {
        long time = System.currentTimeMillis();
        // Both the Context and the view are handed to StatusBarUtils, which applies the padding.
        StatusBarUtils.applyStatusBarPadding(ctx, statusBarView);
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1696754216568L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 设置沉浸式 */
    public static void setWindowFullScreen(Window window) {
        long time = System.currentTimeMillis();
        // Takes a Window rather than an Activity, so it can be applied to any window the caller
        // holds.
        StatusBarUtils.setFullScreenFlags(window);
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1696754216569L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
