/*
 * Adjusts an activity's status bar and measures its height. Window changes split by API level:
 * Lollipop and up clears the translucent flag, lays content out under the bar and sets a bar
 * color, while KitKat sets the translucent flag and, in applyStatusBarStyle, tints through
 * SystemBarTint. Below KitKat only setFullScreenFlags changes the window. The height comes from
 * getStatusBarHeight, which fills a static cache by a reflective lookup, then a resource lookup,
 * then a 36 dp default, and later calls reuse the cached value. Each method times itself and
 * prints the elapsed time only above a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.syvetor.vipgift.StringDecoder;

/**
 * 状态栏工具类
 * 负责状态栏透明、亮色模式、高度计算
 */
public class StatusBarUtils {
    /**
     * Zero or less means not yet known. It is filled on the first getStatusBarHeight call with
     * non-null Resources and returned unchanged afterwards, even for a different Resources object.
     */
    private static int cachedStatusBarHeight;
    /**
     * Fallback height in dp. At density 3.0 it becomes 36 × 3 + 0.5, truncated to 108 px.
     */
    private static final int DEFAULT_STATUS_BAR_DP = 36;

    /**
     * 获取默认状态栏高度（dp 转 px）
     */
    private static int getDefaultStatusBarHeight() {
        long startTime = System.currentTimeMillis();
        int defaultHeight = DensityUtils.dpToPx(DEFAULT_STATUS_BAR_DP);
        long consume = System.currentTimeMillis() - startTime;
        if (consume > 1696754217293L){
            System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return defaultHeight;
    }

    /**
     * 设置Activity状态栏透明
     * 根据不同版本走不同的透明方案
     */
    public static void setTranslucentStatusBar(Activity activity) {
        long startTime = System.currentTimeMillis();
        // A null activity or window makes this do nothing but the timing.
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                // setStatusBarColor takes effect only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set
                // and FLAG_TRANSLUCENT_STATUS cleared. That is why the flags change before the
                // transparent color is set.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Android 5.0 及以上
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.getDecorView().setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(Color.TRANSPARENT);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // Android 4.4
                    window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                }
            }
        }
        long consume = System.currentTimeMillis() - startTime;
        if (consume > 1696754217293L){
            System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置状态栏图标深色/浅色模式
     */
    public static void setStatusBarLightMode(Activity activity, boolean isLightIcons) {
        long startTime = System.currentTimeMillis();
        // The null check lives here because applyStatusBarStyle uses the activity without one.
        if (activity == null){
            long consume = System.currentTimeMillis() - startTime;
            if (consume > 1696754217293L){
                System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // With isLightIcons false, shouldDraw is true. On API 23+ the bar gets color 0, which is
        // transparent, plus the light-bar icon flag. On API 19–22 it gets a #33000000 black tint.
        // With isLightIcons true, the drawn color is transparent and no flag is added. Any earlier
        // flag is dropped anyway, because applyStatusBarStyle overwrites the visibility flags.
        boolean shouldDraw = !isLightIcons;
        applyStatusBarStyle(activity, shouldDraw, 0, shouldDraw ? Color.parseColor("#33000000") : Color.TRANSPARENT);
        long consume = System.currentTimeMillis() - startTime;
        if (consume > 1696754217293L){
            System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取状态栏高度，Resources 为null返回默认值
     */
    public static int getStatusBarHeight(Resources resources) {
        long startTime = System.currentTimeMillis();
        // Null resources bypass the cache and return the dp default without storing it.
        if (resources == null) {
            int defaultHeight = getDefaultStatusBarHeight();
            long consume = System.currentTimeMillis() - startTime;
            if (consume > 1696754217293L){
                System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return defaultHeight;
        } else {
            // First pass: it loads a class by a decoded name, instantiates it, reads a decoded
            // public field, parses it as a resource id and resolves that dimension. Any exception
            // is printed and leaves the cache unset.
            if (cachedStatusBarHeight <= 0) {
                try {
                    Class<?> clazz = Class.forName(StringDecoder.decode(
                        new byte[]{}, new byte[]{}));
                    Object instance = clazz.newInstance();
                    int height = Integer.parseInt(clazz.getField(StringDecoder.decode(
                        new byte[]{}, new byte[]{})).get(instance).toString());
                    cachedStatusBarHeight = resources.getDimensionPixelSize(height);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Runs only if the first pass left the cache at zero or below. It tries the identifier
            // lookup, then the 36 dp default. The result is cached either way, so these fallbacks
            // are never retried.
            if (cachedStatusBarHeight <= 0) {
                int heightFromRes = getStatusBarHeightFromResources(resources);
                if (heightFromRes <= 0){
                    heightFromRes = getDefaultStatusBarHeight();
                }
                cachedStatusBarHeight = heightFromRes;
            }
            int result = cachedStatusBarHeight;
            long consume = System.currentTimeMillis() - startTime;
            if (consume > 1696754217293L){
                System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }
    /**
     * 从资源文件获取状态栏高度
     */
    private static int getStatusBarHeightFromResources(Resources resources) {
        long startTime = System.currentTimeMillis();
        // getIdentifier takes a name, type and package, all decoded here. A result of 0 means no
        // match and maps to -1, so the caller falls through to the default.
        int resourceId = resources.getIdentifier(StringDecoder.decode(
            new byte[]{}, new byte[]{}), StringDecoder.decode(
            new byte[]{}, new byte[]{}), StringDecoder.decode(
            new byte[]{}, new byte[]{}));
        int height = resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : -1;
        long consume = System.currentTimeMillis() - startTime;
        if (consume > 1696754217293L){
            System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return height;
    }
    /**
     * Android 4.4 及以上返回状态栏高度，否则返回 0
     */
    public static int getStatusBarHeightIfSupported(Resources resources) {
        long startTime = System.currentTimeMillis();
        int statusBarHeight = 0;
        // Below KitKat it returns 0 without touching the cache.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            statusBarHeight = getStatusBarHeight(resources);
        }
        long consume = System.currentTimeMillis() - startTime;
        if (consume > 1696754217293L){
            System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return statusBarHeight;
    }
    /**
     * 应用状态栏样式
     * Android 6.0 及以上使用 statusBarColor，更低版本使用 drawColor
     */
    public static void applyStatusBarStyle(Activity activity, boolean shouldDraw, int statusBarColor, int drawColor) {
        long startTime = System.currentTimeMillis();
        Window window = activity.getWindow();
        // Unlike setTranslucentStatusBar, this does not check the activity or window for null.
        // statusBarColor is used only on API 23+. drawColor becomes the bar color on API 21–22 and
        // the tint color on 19–20.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // This replaces all visibility flags rather than adding to them, which clears any
            // light-bar flag set before. setLightStatusBarIcons therefore has to run after this
            // line, as it does below.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.setStatusBarColor(statusBarColor);
                if (shouldDraw) {
                    setLightStatusBarIcons(activity);
                }
            } else {
                window.setStatusBarColor(drawColor);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // Any exception from the tint setup is swallowed, leaving a translucent bar with no
            // tint.
            try {
                SystemBarTint systemBarTint = new SystemBarTint(activity);
                systemBarTint.setStatusBarTintEnabled(true);
                systemBarTint.setStatusBarTintColor(drawColor);
            } catch (Exception e) {

            }
        }
        long consume = System.currentTimeMillis() - startTime;
        if (consume > 1696754217293L){
            System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 开启亮色状态栏模式（状态栏图标显示为深色）
     */
    public static void setLightStatusBarIcons(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (Build.VERSION.SDK_INT >= 23) {
            View decorView = activity.getWindow().getDecorView();
            // The flag is OR-ed into the current visibility so the layout flags already set stay
            // in place.
            decorView.setSystemUiVisibility(
                    decorView.getSystemUiVisibility() | 0x00002000);
        }
        long consume = System.currentTimeMillis() - startTime;
        if (consume > 1696754217293L){
            System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * 将View的高度设置为状态栏高度
     */
    public static void applyStatusBarPadding(Context context, View view) {
        long startTime = System.currentTimeMillis();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // A view without layout params is left unchanged. The height is applied only when
            // params already exist, for example once the view has a parent.
            ViewGroup.LayoutParams params = view.getLayoutParams();
            Resources resources = context.getResources();
            int statusBarHeight = getStatusBarHeight(resources);
            if (params != null) {
                params.height = statusBarHeight;
                view.setLayoutParams(params);
            }
        }
        long consume = System.currentTimeMillis() - startTime;
        if (consume > 1696754217293L){
            System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * 适配沉浸式状态栏
     */
    public static void setFullScreenFlags(Window window) {
        long startTime = System.currentTimeMillis();
        // Below API 19 the window goes fullscreen, hiding the bar. From 19 on, the bar stays
        // visible but translucent over the content.
        if (Build.VERSION.SDK_INT < 19) {
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        long consume = System.currentTimeMillis() - startTime;
        if (consume > 1696754217293L){
            System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
