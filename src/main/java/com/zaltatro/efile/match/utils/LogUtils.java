/*
 * Thin wrappers over android.util.Log that add a fixed prefix to every tag and log only when the
 * debug constant is true. With it false, every call is a no-op, although callers still build their
 * message strings.
 */
package com.zaltatro.efile.match.utils;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "kooora--";
    private static final boolean debug = false;

    public static void v(String tag, String msg) {
        if (debug)
            Log.v(TAG + tag, msg);
    }

    public static void i(String tag, String msg) {
        if (debug)
            Log.i(TAG + tag, msg);
    }

    public static void d(String tag, String msg) {
        if (debug)
            Log.d(TAG + tag, msg);
    }

    public static void w(String tag, String msg) {
        if (debug)
            Log.w(TAG + tag, msg);
    }

    public static void e(String tag, String msg) {
        if (debug)
            Log.e(TAG + tag, msg);
    }
}
