/*
 * Static helpers that query the PackageManager about installed apps (presence, version, label,
 * icon, install time) and that build and start intents for URIs, package pages, files and fixed
 * actions. Many methods catch failures and return a fallback such as false, 0, an empty string or
 * null. startFixedAction, startActivityIfPermitted, getIconDrawable and getNonSystemPackages catch
 * nothing, so their errors reach the caller. Intents that should not crash the caller go through
 * startIntentSafely, which openPackagePage, openOwnPackagePage, startFixedActionSafely and
 * openFile share. The only shared state is the cached installTime field; each method also times
 * itself and prints the elapsed milliseconds only above a fixed limit.
 */
package com.syvetor.basis.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Process;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.syvetor.vipgift.StringDecoder;

import unnamed.LogUtils2;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class PackageUtils {
    /**
     * Cached firstInstallTime of this app. 0 means not loaded yet, so getInstallTime repeats the
     * PackageManager lookup on every call until one lookup succeeds and stores a non-zero value.
     */
    private static long installTime;

    /**
     * 判断当前设备上是否有应用能处理某个固定的 URI。
     *
     * @param context 上下文
     *
     * @return true 表示能，false 表示不能
     */
    public static boolean canHandleUri(Context context) {
        // Start stamp for the elapsed-time check that runs before each return in this method.
        final long l = System.currentTimeMillis();

        // The URI and the intent action both come from StringDecoder at call time. The check only
        // asks whether some activity on the device resolves that pair; nothing is started.
        Uri uri = Uri.parse(StringDecoder.decode(new byte[]{},
                new byte[]{}));

        Intent intent = new Intent(StringDecoder.decode(new byte[]{},
                new byte[]{}), uri);
        boolean b = false;
        // resolveActivity returns null when no activity matches, so b stays false in that case.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            b = true;
        }
        // Wall-clock milliseconds since the start stamp. For example, a call that takes 15 ms
        // prints nothing, because 15 is far below the limit tested next.
        final long elapsed = System.currentTimeMillis() - l;
        // The elapsed time is printed, with a decoded suffix, only when it exceeds this fixed
        // limit; otherwise the timing has no visible effect on the result.
        if (elapsed > 1696754217257L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
        return b;
    }

    /**
     *  判断某个包名的应用程序，在设备中是否存在
     * @param context context
     * @param packageName packageName
     * @return 依据是否能获取到包信息
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        final long l = System.currentTimeMillis();
        // Null arguments return false at once, without touching the PackageManager.
        if (context == null || packageName == null) {
            final long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1696754217257L) {
                System.out.println(
                        elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
            }
            return false;
        }
        boolean b = false;
        PackageInfo packageInfo = null;
        try {
            // Flags 0 ask only for basic package info. A package that is absent makes
            // getPackageInfo throw NameNotFoundException; the catch swallows it, so packageInfo
            // stays null and the result is false.
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception ignore) {
        }
        if (packageInfo != null) {
            b = true;
        }
        final long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1696754217257L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
        return b;
    }

    /**
     * 打开指定的 URL。
     *
     * @param context 上下文
     * @param url     要打开的 URL
     *
     * @return true 表示成功打开，false 表示打开失败
     */
    public static boolean openUrl(Context context, String url) {
        final long l = System.currentTimeMillis();
        // Only a null url is rejected here. An empty or malformed string still goes on to
        // Uri.parse and startActivity, and any failure there is caught below.
        if (url == null) {
            final long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1696754217257L) {
                System.out.println(
                        elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
            }
            return false;
        }
        Uri parse = Uri.parse(url);
        boolean b = false;
        if (parse != null) {
            // The action comes from StringDecoder; the parsed url becomes the intent data.
            Intent intent = new Intent(StringDecoder.decode(new byte[]{},
                    new byte[]{}), parse);
            // NEW_TASK lets a non-Activity context, such as the Application, start the activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                // When no app handles the intent, startActivity throws ActivityNotFoundException.
                // It is printed and b stays false; b turns true only when startActivity returns
                // normally.
                context.startActivity(intent);
                b = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        final long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1696754217257L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
        return b;
    }

    /**
     * 获取应用程序的版本代码。
     *
     * @param context     上下文
     * @param packageName 应用程序的包名
     *
     * @return 版本代码
     */
    public static int getVersionCode(Context context, String packageName) {
        final long l = System.currentTimeMillis();
        // 0 is the fallback for a missing package or a failed lookup, so callers cannot tell a
        // failure from a real version code of 0.
        int versionCode = 0;
        try {
            // Reads the int versionCode field of the package's PackageInfo; any exception from the
            // lookup leaves the 0 above.
            versionCode = context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        final long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1696754217257L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
        return versionCode;
    }

    /**
     * 获取应用程序的版本名称。
     *
     * @param context     上下文
     * @param packageName 应用程序的包名
     *
     * @return 版本名称
     */
    public static String getVersionName(Context context, String packageName) {
        final long l = System.currentTimeMillis();
        // An empty string is the fallback on failure. A package that declares no versionName can
        // still yield null, because the field is returned as it is.
        String versionName = "";
        try {
            versionName = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        final long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1696754217257L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
        return versionName;
    }

    /**
     * 安全地启动一个意图。
     *
     * @param context 上下文
     * @param intent  要启动的意图
     *
     * @return true 表示成功启动，false 表示启动失败
     */
    public static boolean startIntentSafely(Context context, Intent intent) {
        final long l = System.currentTimeMillis();
        try {
            // Any exception thrown by startActivity, such as ActivityNotFoundException or
            // SecurityException, is printed and turns into false. Callers in this class use this
            // to start intents without crashing.
            context.startActivity(intent);
        } catch (Exception e) {
            // 捕获异常并打印堆栈跟踪信息
            e.printStackTrace();

            final long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1696754217257L) {
                System.out.println(
                        elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
            }
            return false;
        }
        final long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1696754217257L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
        // Reached only when startActivity returned normally.
        return true;
    }

    /**
     * 获取当前运行进程的名称。
     *
     * @param context 上下文
     *
     * @return 进程名称
     */
    public static String getProcessName(Context context) {
        final long l = System.currentTimeMillis();
        String processName = null;
        // On API 28 and above Application.getProcessName answers directly. An empty result falls
        // through to the file and ActivityManager lookups below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
            if (!TextUtils.isEmpty(processName)) {
                final long elapsed = System.currentTimeMillis() - l;
                if (elapsed > 1696754217257L) {
                    System.out.println(
                            elapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                }
                return processName;
            }
        }

        try {
            // Second source: a file path built from two decoded parts with this process id between
            // them. Its first line, trimmed, is taken as the process name.
            BufferedReader reader = new BufferedReader(
                    new FileReader(
                            new File(StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + Process.myPid()
                                    + StringDecoder.decode(new byte[]{},
                                    new byte[]{}))));
            // readLine returns null on an empty file, so trim throws. The catch then leaves
            // processName null and the next fallback runs.
            String trim = reader.readLine().trim();
            reader.close();
            processName = trim;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The file result is used only when it is non-empty.
        if (!TextUtils.isEmpty(processName)) {
            final long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1696754217257L) {
                System.out.println(
                        elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
            }
            return processName;
        }

        // Third source: scan the processes reported by ActivityManager for the entry whose pid
        // equals this process id.
        int myPid = Process.myPid();
        // The system service name is decoded at runtime, and the result is cast to
        // ActivityManager.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{},
                new byte[]{}));

        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        // A non-null list ends the search here. A matching pid returns that entry's name; no match
        // returns null, and reflection is not tried.
        if (appProcesses != null) {
            for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                if (appProcess.pid == myPid) {
                    String processName1 = appProcess.processName;
                    final long elapsed = System.currentTimeMillis() - l;
                    if (elapsed > 1696754217257L) {
                        System.out.println(
                                elapsed + StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                    }
                    return processName1;
                }
            }
            final long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1696754217257L) {
                System.out.println(
                        elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
            }
            return null;
        }
        // Reflection is reached only when getRunningAppProcesses returned null.
        final String processNameByReflection = getProcessNameByReflection();
        final long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1696754217257L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
        return processNameByReflection;
    }

    /**
     * 通过反射获取当前运行进程的名称。
     *
     * @return 进程名称
     */
    public static String getProcessNameByReflection() {
        final long l = System.currentTimeMillis();
        String processName = null;
        try {
            // The class name and the name of a static method with no arguments are both decoded at
            // runtime. Passing false for initialize loads the class without running its static
            // initializers.
            Method declaredMethod = Class.forName(StringDecoder.decode(new byte[]{},
                            new byte[]{}), false, Application.class.getClassLoader())
                    .getDeclaredMethod(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
            // setAccessible allows the call even when the method is not public.
            declaredMethod.setAccessible(true);

            // invoke(null) works only for a static method. Any non-String result leaves
            // processName null.
            Object result = declaredMethod.invoke(null);
            if (result instanceof String) {
                processName = (String) result;
            }
        } catch (Throwable th) {
        }

        final long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1696754217257L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
        return processName;
    }

    /**
     * 外部存储状态符合条件时返回其根目录路径，否则返回 null。
     * @return 返回结果地址
     */
    public static String getExternalStoragePath() {
        final long l = System.currentTimeMillis();
        String result = null;
        // The storage state is compared, ignoring case, with a decoded state string. Only a match
        // returns the root directory path; otherwise the result stays null.
        boolean sdCardExist = Environment.getExternalStorageState()
                .equalsIgnoreCase(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        if (sdCardExist) {
            //获取根目录
            File sdDir = Environment.getExternalStorageDirectory();
            result = sdDir.toString();
            final long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1696754217257L) {
                System.out.println(
                        elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
            }
            return result;
        }
        final long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1696754217257L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
        return result;
    }

    /**
     * 用包名拼出的 URI 打开页面；首个 URI 无法解析时改用另一前缀。
     */
    public static void openPackagePage(final Context context,
                                               final String packageName) {
        final long l = System.currentTimeMillis();
        // The data URI is a decoded prefix followed by packageName. packageName is not checked;
        // string concatenation turns a null into the text null.
        final Uri uri =
                Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + packageName);
        // The action comes from StringDecoder; data and flags are set on this same intent object.
        final Intent intent =
                new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setData(uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Resolving before starting lets the method try a second decoded prefix when nothing
        // handles the first URI.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            startIntentSafely(context, intent);
        } else {
            // setData replaces the first URI on the same intent. The flags call sets the same
            // NEW_TASK value again.
            intent.setData(Uri.parse(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + packageName));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // When neither URI resolves, nothing is started and nothing is reported to the caller.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                startIntentSafely(context, intent);
            }
        }
        final long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1696754217257L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
    }

    /**
     * 与 openPackagePage 相同，但使用当前应用自身的包名。
     */
    public static void openOwnPackagePage(final Context context) {
        final long l = System.currentTimeMillis();
        // Same two-step resolve-then-fallback as openPackagePage, with the package name taken from
        // context. context must be non-null.
        final Uri uri =
                Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        context.getPackageName());
        final Intent intent =
                new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setData(uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            startIntentSafely(context, intent);
        } else {
            intent.setData(Uri.parse(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + context.getPackageName()));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                startIntentSafely(context, intent);
            }
        }
        final long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1696754217257L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
    }

    /**
     * Starts the package's launch intent. It returns true once startActivity returns without
     * throwing; any exception from the lookup or the start is printed and gives false.
     */
    public static boolean launchApp(final Context context,
                                             final String packageName) {
        final long l = System.currentTimeMillis();
        try {
            context.startActivity(
                    context.getPackageManager().getLaunchIntentForPackage(packageName));
            final long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1696754217257L) {
                System.out.println(
                        elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        final long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1696754217257L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
        return false;
    }

    /**
     * @param context   Context
     * @param component Activity 对应的 ComponentName
     *
     * @return Activity 是否可以被解析 (安装)
     */
    public static boolean isActivityResolvable(Context context, ComponentName component) {
        final long l = System.currentTimeMillis();
        // Null arguments return false at once.
        if (context == null || component == null) {
            final long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1696754217257L) {
                System.out.println(
                        elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
            }
            return false;
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            // An explicit intent carrying only the component. queryIntentActivities lists that
            // activity when the system can resolve it.
            Intent intent = new Intent();
            intent.setComponent(component);
            List<ResolveInfo> list = packageManager.queryIntentActivities(intent, 0);
            // Only a non-empty list counts as resolvable. A null or empty list, or an exception
            // from the query, falls through to false.
            if (list != null && !list.isEmpty()) {
                final long elapsed = System.currentTimeMillis() - l;
                if (elapsed > 1696754217257L) {
                    System.out.println(
                            elapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                }
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        final long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1696754217257L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
        return false;
    }


    /**
     * Loads the application icon for packageName. Null arguments, a missing package, any
     * exception, or an OutOfMemoryError while the icon is loaded all give null.
     */
    public static Drawable getAppIcon(Context context, String packageName) {
        final long l = System.currentTimeMillis();
        if (context == null || packageName == null) {
            final long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1696754217257L) {
                System.out.println(
                        elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
            }
            return null;
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
            final Drawable drawable = applicationInfo.loadIcon(packageManager);
            final long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1696754217257L) {
                System.out.println(
                        elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
            }
            return drawable;
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError error) {
        }
        final long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1696754217257L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
        return null;
    }

    /**
     * Icon of a single activity. It follows the same null-on-failure rules as getAppIcon,
     * including swallowing OutOfMemoryError.
     */
    public static Drawable getActivityIcon(Context context, ComponentName component) {
        final long l = System.currentTimeMillis();
        if (context == null || component == null) {
            final long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1696754217257L) {
                System.out.println(
                        elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
            }
            return null;
        }
        try {
            final Drawable activityIcon =
                    context.getPackageManager().getActivityIcon(component);
            final long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1696754217257L) {
                System.out.println(
                        elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
            }
            return activityIcon;
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError error) {
        }
        final long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1696754217257L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
        return null;
    }

    /**
     * Returns the icon resource id from the package's ApplicationInfo. The id is meaningful only
     * against that package's resources. 0 signals null input, a missing package, a failure, or an
     * app that declares no icon.
     */
    public static int getAppIconResId(Context context, String packageName) {
        final long l = System.currentTimeMillis();
        if (context == null || packageName == null) {
            final long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1696754217257L) {
                System.out.println(
                        elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
            }
            return 0;
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
            final int resId = applicationInfo.icon;
            final long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1696754217257L) {
                System.out.println(
                        elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
            }
            return resId;
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError error) {
        }
        final long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1696754217257L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
        return 0;
    }

    /**
     * Label of the installed package, or an empty string on failure. A null context is not checked
     * first: its NullPointerException is thrown inside the try, caught, and also yields an empty
     * string.
     */
    public static String getAppName(Context context, String
            packageName) {
        final long l = System.currentTimeMillis();
        String charSequence = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
            charSequence = packageManager.getApplicationLabel(applicationInfo).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        final long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1696754217257L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
        return charSequence;
    }

    /**
     * Takes packageName before context, the reverse of the other helpers. It returns the
     * PackageManager's launch intent, or null for null inputs or a package with no launch entry.
     */
    public static Intent getLaunchIntent(String packageName, Context context) {
        final long l = System.currentTimeMillis();
        if (packageName == null || context == null) {
            final long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1696754217257L) {
                System.out.println(
                        elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
            }
            return null;
        }
        final Intent launchIntentForPackage =
                context.getPackageManager().getLaunchIntentForPackage(packageName);
        final long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1696754217257L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
        return launchIntentForPackage;
    }

    /**
     * 以新任务启动一个固定动作的意图，启动失败时不抛出异常。
     */
    public static void startFixedActionSafely(Context activity) {
        final long l = System.currentTimeMillis();
        // The action is decoded at runtime. No data or component is set, so the system resolves
        // the target from the action alone.
        Intent intent = new Intent(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The boolean from startIntentSafely is dropped; a failure only shows as a printed stack
        // trace.
        startIntentSafely(activity, intent);
        final long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1696754217257L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
    }

    public static long getInstallTime(final Context activity) {
        final long l = System.currentTimeMillis();
        // A non-zero cached value is returned without any lookup. After a failed lookup the cache
        // stays 0, so the next call tries again.
        if (installTime != 0) {
            final long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1696754217257L) {
                System.out.println(
                        elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
            }
            return installTime;
        }
        // 获取安装时间和最后更新时间
        PackageManager packageManager = activity.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(activity.getPackageName(),
                    0);
            // This local installTime hides the static field. The assignment below writes to the
            // field through the class name.
            long installTime = packageInfo.firstInstallTime;
            long updateTime = packageInfo.lastUpdateTime;
            // Logs both timestamps under a decoded tag and decoded labels; updateTime is only
            // logged, never cached.
            LogUtils2.debug(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}) + installTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    updateTime);
            PackageUtils.installTime = installTime;
        } catch (Exception e) {
            e.printStackTrace();
        }
        final long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1696754217257L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
        // The local variable went out of scope with the try block, so this returns the static
        // field: the value just stored, or 0 if the lookup failed.
        return installTime;
    }

    public static String getAppLabel(final Context context,
                                              final ApplicationInfo applicationInfo) {
        final long l = System.currentTimeMillis();
        // Null arguments give an empty string, so this method never returns null.
        if (context == null || applicationInfo == null) {
            final long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1696754217257L) {
                System.out.println(
                        elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
            }
            return "";
        }
        // The null check on loadLabel keeps the returned value non-null on every path.
        final CharSequence loadLabel = applicationInfo.loadLabel(context.getPackageManager());
        final String charSequence =
                loadLabel != null ? loadLabel.toString() : "";
        final long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1696754217257L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
        return charSequence;
    }

    public static Drawable getIconDrawable(final Context context,
                                                    final ApplicationInfo applicationInfo) {
        final long l = System.currentTimeMillis();
        // Null arguments give null.
        if (context == null || applicationInfo == null) {
            final long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1696754217257L) {
                System.out.println(
                        elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
            }
            return null;
        }
        // Unlike getAppIcon, nothing is caught here. Exceptions and OutOfMemoryError from loadIcon
        // reach the caller.
        final PackageManager packageManager = context.getPackageManager();
        final Drawable drawable = applicationInfo.loadIcon(packageManager);
        final long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1696754217257L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
        return drawable;
    }

    public static List<String> getNonSystemPackages(Context context) {
        final long l = System.currentTimeMillis();
        // A null context gives null, while a context with no matching packages gives an empty
        // list; callers must handle both.
        if (context == null) {
            final long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1696754217257L) {
                System.out.println(
                        elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
            }
            return null;
        }

        // Flags 0 ask for basic info on every package the PackageManager reports to this app.
        List<PackageInfo> installedPackages = context.getPackageManager().getInstalledPackages(0);
        List<String> nonSystemPackages = new ArrayList<>();

        for (PackageInfo packageInfo : installedPackages) {
            // FLAG_SYSTEM is clear for apps outside the system image, so a masked result of 0
            // keeps the package. An updated system app still carries the flag and is left out.
            if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                nonSystemPackages.add(packageInfo.packageName);
            }
        }

        final long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1696754217257L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
        return nonSystemPackages;
    }

    /**
     * 创建一个携带给定文件 URI 的意图。
     * <p>
     * 应用的 targetSdkVersion 与系统版本均不低于 24 时，通过 FileProvider 生成 content URI，
     * 否则使用 file URI。context 为 null 或文件不存在时，返回的意图不带数据。
     */
    public static Intent createFileIntent(Context context, File file) {
        final long l = System.currentTimeMillis();
        // The action and, further down, the MIME type are both decoded at runtime.
        final Intent intent =
                new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // READ permission lets the receiving app open a FileProvider content URI. setFlags
        // replaces any flags instead of adding to them.
        intent.setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // file must be non-null, because it is used even when context is null. A missing path or a
        // directory returns the intent without data or type.
        if (context != null && file.exists() && file.isFile()) {
            Uri uri;
            if (context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.N &&
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The authority is the package name plus a decoded suffix. It must match a
                // FileProvider declared for this app, or getUriForFile throws
                // IllegalArgumentException.
                String authority =
                        context.getPackageName() + StringDecoder.decode(new byte[]{},
                                new byte[]{});
                uri = FileProvider.getUriForFile(context, authority, file);
            } else {
                // When the app targets below API 24, or runs below API 24, a plain file URI is
                // used instead of a content URI.
                uri = Uri.fromFile(file);
            }
            intent.setDataAndType(uri,
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
            final long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1696754217257L) {
                System.out.println(
                        elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
            }
            return intent;
        }
        final long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1696754217257L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
        return intent;
    }

    /**
     * 用 createFileIntent 生成的意图，通过应用上下文启动活动。
     *
     * @return 意图成功启动时返回 true，否则返回 false
     */
    public static boolean openFile(Context context, File file) {
        final long l = System.currentTimeMillis();
        Intent fileIntent = createFileIntent(context, file);
        // Starts with the application context, which is why createFileIntent sets NEW_TASK.
        // context must be non-null here, although createFileIntent itself tolerates a null
        // context.
        boolean b =
                startIntentSafely(context.getApplicationContext(), fileIntent);
        final long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1696754217257L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
        return b;
    }

    /**
     * 以带有{@link Intent#FLAG_ACTIVITY_NEW_TASK}标志的意图启动一个固定动作，
     * 启动失败时异常会抛给调用方。
     */
    public static void startFixedAction(Context context) {
        final long l = System.currentTimeMillis();
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // addFlags keeps existing flags. The intent is new, so the result is NEW_TASK alone.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Not wrapped: ActivityNotFoundException and other errors reach the caller, unlike
        // startFixedActionSafely.
        context.startActivity(intent);
        final long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1696754217257L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
    }

    /**
     * 检查是否有适当的权限来启动指定的活动。如果没有权限且 context 是 Activity，则请求权限。
     * 参数:
     * context - 应用程序的上下文。
     */
    public static void startActivityIfPermitted(Context context) {
        final long l = System.currentTimeMillis();
        // The permission name is decoded at runtime and checked against this app's own grants.
        if (ActivityCompat.checkSelfPermission(context,
                StringDecoder.decode(new byte[]{},
                        new byte[]{})) ==
                PackageManager.PERMISSION_GRANTED) {
            // With the permission granted, the activity is started directly. A start failure is
            // not caught and reaches the caller.
            Intent intent =
                    new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            // A non-Activity context cannot show a permission request, so it falls through with
            // nothing started and nothing reported.
            if (context instanceof Activity) {
                // Request code 1001 is the value the Activity receives back in
                // onRequestPermissionsResult.
                ActivityCompat.requestPermissions((Activity) context,
                        new String[]{}, 1001);
            }
        }
        final long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1696754217257L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
    }
}
