/*
 * Checks whether the app may post notifications and opens a system settings screen for them.
 * isNotificationEnabled picks one of three strategies by SDK level, using reflection on
 * AppOpsManager from KitKat up to before N. openNotificationSettings builds an intent whose
 * action, data and extras depend first on isTargetModel and then on the SDK level. Every public
 * method records its start time and, before each return, prints the elapsed milliseconds with a
 * decoded suffix when it passes a fixed threshold. The reflective method and field names are
 * decoded once, when the class is loaded.
 */
package unnamed;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import com.syvetor.vipgift.StringDecoder;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class NotificationHelper2 {
    /**
     * Name of the AppOpsManager method invoked reflectively; it must accept (int, int, String) and
     * return an Integer mode, or the lookup fails and isNotificationEnabled returns false.
     */
    private static final String methodName = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Name of the AppOpsManager field read reflectively to obtain the int op code passed as the
     * first argument.
     */
    private static final String fieldName = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 是否开启通知
     */
    public static boolean isNotificationEnabled(Context context) {
        long time = System.currentTimeMillis();
        // Below KitKat no check is made, so notifications are always reported as enabled.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            long elapsed = System.currentTimeMillis() - time;
            if (elapsed > 1696754216566L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;

            Class appOpsClass = null;
            int mode;
            try {
                appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method method = appOpsClass.getMethod(methodName, Integer.TYPE, Integer.TYPE, String.class);
                Field field = appOpsClass.getDeclaredField(fieldName);

                int value = (Integer) field.get(Integer.class);
                // Invokes the method as (op, uid, package) on the system service; a missing
                // member, a wrong type or any other reflection failure falls to the catch and
                // yields false.
                mode = (Integer) method.invoke(mAppOps, value, uid, pkg);

            } catch (Exception e) {
                e.printStackTrace();
                long elapsed = System.currentTimeMillis() - time;
                if (elapsed > 1696754216567L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // Only MODE_ALLOWED counts as enabled; any other mode returned by the call gives
            // false.
            boolean enabled = mode == AppOpsManager.MODE_ALLOWED;
            long elapsed = System.currentTimeMillis() - time;
            if (elapsed > 1696754216567L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return enabled;
        } else {
            // From N on, the support library's areNotificationsEnabled answers directly.
            boolean enabled = NotificationManagerCompat.from(context).areNotificationsEnabled();
            long elapsed = System.currentTimeMillis() - time;
            if (elapsed > 1696754216567L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return enabled;
        }
    }

    /**
     * 手动打开通知设置
     */
    public static void openNotificationSettings(Context context) {
        long time = System.currentTimeMillis();
        Intent intent = new Intent();
        // NEW_TASK is added so that startActivity also works when context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Branch order matters: the model check wins over every SDK check, then O and above is
        // tried, then above LOLLIPOP, and the last branch covers LOLLIPOP and below.
        if (isTargetModel()) {
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
        } else {
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null));
        }
        context.startActivity(intent);
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1696754216567L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean isTargetModel() {
        long time = System.currentTimeMillis();
        // Exact, case-sensitive comparison of Build.MODEL against a decoded model name.
        boolean equals = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(android.os.Build.MODEL);
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1696754216567L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return equals;
    }
}
