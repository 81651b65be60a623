/*
 * Only on Android 8.0 (API 26), resets the screen orientation of translucent or floating
 * activities to unspecified. fixOrientation checks the exact API level first, then detects the
 * window style through reflection. Only when that detection returns true does it write the
 * orientation into the activity's ActivityInfo field, also through reflection. Every reflective
 * failure is caught and logged. A failed detection reports false, so the activity is left
 * unchanged.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;

import com.syvetor.vipgift.StringDecoder;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class OrientationFixer {
    /**
     * 仅在 Android 8.0 上，对透明或浮动样式的 Activity 将屏幕方向重置为未指定
     */
    public static void fixOrientation(Activity activity) {
        // Equality rather than a range, so 8.1 and every other version are skipped; the boolean
        // from forceUnspecifiedOrientation is ignored.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating(activity)) {
            forceUnspecifiedOrientation(activity);
        }
    }

    /**
     * 屏幕方向设置为 -1：ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
     *
     * @param activity target activity
     * @return true：成功 false：失败
     */
    private static boolean forceUnspecifiedOrientation(Activity activity) {
        try {
            // A missing field, an inaccessible field or a null ActivityInfo ends in the catch
            // block, which returns false.
            Field fieldActivityInfo = Activity.class.getDeclaredField(StringDecoder.decode(new byte[] {}, new byte[] {}));
            fieldActivityInfo.setAccessible(true);
            ActivityInfo activityInfo = (ActivityInfo) fieldActivityInfo.get(activity);
            //noinspection ConstantConditions
            activityInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            // Accessibility is switched back off only after a successful write; on an exception it
            // stays on.
            fieldActivityInfo.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * 通过反射读取窗口样式属性，并交给 ActivityInfo 的静态方法判断
     */
    private static boolean isTranslucentOrFloating(Activity activity) {
        boolean result = false;
        try {
            // The attribute array comes from a static field of a class, both looked up by decoded
            // names, and is then styled against the activity's theme.
            TypedArray ta = activity.obtainStyledAttributes((int[]) Class.forName(StringDecoder.decode(new byte[] {}, new byte[] {}))
                    .getField(StringDecoder.decode(new byte[] {}, new byte[] {})).get(null));
            Method m = ActivityInfo.class.getMethod(StringDecoder.decode(new byte[] {}, new byte[] {}), TypedArray.class);
            m.setAccessible(true);
            // Invoked with a null receiver because the target is a static ActivityInfo method
            // taking the TypedArray; the result is unboxed to boolean.
            result = (boolean) m.invoke(null, ta);
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
