/*
 * Each method passes tag and message to the android.util.Log call of the same level, so callers
 * use only this class.
 */
package com.zaltatro.efile.utils;

import android.util.Log;

/**
 * The app's log calls, passed to android.util.Log. A null message logs as "null".
 */
public class LogsOut {

    public static void v(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
