/*
 * getRecordPath builds on getStoragePath and creates the folder when it is missing. Because that
 * path ends in "/", the ".ts" name from getRecordName can be appended directly.
 */
package com.zaltatro.efile.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Where live recordings go: a "Record" folder on the app's external storage (internal storage when
 * there is none), and a file name from the current time.
 */
public class VideoRecordPathUtils {

    public static String getStoragePath(Context context) {
        File dir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // getExternalFilesDir can return null even when storage is mounted; the next check
            // then falls back to internal storage.
            dir = context.getExternalFilesDir(null);
        }
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir.getAbsolutePath();
    }

    /**
     * The recording folder, created when missing, ending with "/".
     */
    public static String getRecordPath(Context context) {
        File dir = new File(getStoragePath(context), "Record");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + "/";
    }

    public static String getRecordName() {
        // Names are stamped to the second, so two recordings started within the same second get
        // the same name.
        return new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".ts";
    }
}
