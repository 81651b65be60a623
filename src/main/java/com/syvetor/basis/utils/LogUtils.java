/*
 * Sends the app shell's log lines to logcat: the debug and info aliases all end in debug or info,
 * which write only while AppContext reports a debuggable app, whereas warn and error always write.
 */
package com.syvetor.basis.utils;

import android.util.Log;

/**
 * The app shell's log: writes to logcat while the app is debuggable.
 */
public class LogUtils {
    /**
     * The tag for the one-argument info.
     */
    private static final String DEFAULT_TAG = "syvetor";

    public static void log(String tag, String msg) {
        debug(tag, msg);
    }

    public static void logd(String tag, String msg) {
        debug(tag, msg);
    }

    public static void logDebug(String tag, String msg) {
        debug(tag, msg);
    }

    public static void debug(String tag, String msg) {
        // isDebug is false until AppContext.init has run, so lines logged that early are dropped.
        if (AppContext.isDebug()) {
            // String.valueOf writes a null msg as the text "null".
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void logi(String tag, String msg) {
        info(tag, msg);
    }

    public static void logInfo(String tag, String msg) {
        info(tag, msg);
    }

    public static void info(String msg) {
        info(DEFAULT_TAG, msg);
    }

    public static void info(String tag, String msg) {
        if (AppContext.isDebug()) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
