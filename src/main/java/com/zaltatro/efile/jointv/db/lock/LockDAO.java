/*
 * Records, checks and removes locked titles through the shared JointvDBHelper, one row per name in
 * the lock table.
 */
package com.zaltatro.efile.jointv.db.lock;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.zaltatro.efile.jointv.db.JointvDBHelper;

/**
 * The titles (movies and series, by name) that the child lock guards.
 */
public class LockDAO {
    private static LockDAO lockDAO;
    private JointvDBHelper helper;

    /**
     * The instance is created once, but its helper is reassigned on every call;
     * JointvDBHelper.getInstance always returns the same helper, so the reassignment has no
     * effect.
     */
    public static synchronized LockDAO getInstance(Context context) {
        if (lockDAO == null) {
            lockDAO = new LockDAO();
        }
        lockDAO.helper = JointvDBHelper.getInstance(context);
        return lockDAO;
    }

    public boolean hasData(String name) {
        return helper.hasRow(JointvDBHelper.TABLE_LOCK, "name", name);
    }

    public void add(Lock_db_data data) {
        ContentValues values = new ContentValues();
        values.put("name", data.name);
        // Replace on conflict means locking a name that is already locked leaves one row instead
        // of failing on the primary key.
        helper.getWritableDatabase().insertWithOnConflict(JointvDBHelper.TABLE_LOCK, null, values,
                SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void delete(String name) {
        helper.deleteRow(JointvDBHelper.TABLE_LOCK, "name", name);
    }
}
