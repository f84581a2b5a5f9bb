/*
 * A series counts as locked when LockDAO has a row with its name; because hasRow returns false for
 * null, a null name is never locked.
 */
package com.zaltatro.efile.jointv.db.lock;

import android.content.Context;

/**
 * Lock look-ups for lists of series: a series is locked when its name was locked.
 */
public class LockDaoUtil {

    public static boolean isLockedSeriesData(Context context, String name) {
        return LockDAO.getInstance(context).hasData(name);
    }
}
