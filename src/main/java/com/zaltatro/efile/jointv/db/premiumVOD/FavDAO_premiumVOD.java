/*
 * Adds, checks and removes favourite movies in the movie favourite table of the shared helper, one
 * row per name.
 */
package com.zaltatro.efile.jointv.db.premiumVOD;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.zaltatro.efile.jointv.db.JointvDBHelper;

/**
 * Favourite movies, by name.
 */
public class FavDAO_premiumVOD {
    private static FavDAO_premiumVOD favDAO;
    private JointvDBHelper helper;

    /**
     * There is one instance; each call reassigns its helper to the same process-wide helper.
     */
    public static synchronized FavDAO_premiumVOD getInstance(Context context) {
        if (favDAO == null) {
            favDAO = new FavDAO_premiumVOD();
        }
        favDAO.helper = JointvDBHelper.getInstance(context);
        return favDAO;
    }

    public boolean hasData(String name) {
        return helper.hasRow(JointvDBHelper.TABLE_VOD_FAV, "name", name);
    }

    public void add(Fav_db_data_premiumVOD data) {
        ContentValues values = new ContentValues();
        values.put("name", data.name);
        values.put("icon", data.icon);
        values.put("url", data.url);
        values.put("plot", data.plot);
        // The carrier's group field goes to group_name and its progress field to
        // last_play_progress; the other fields keep their own names as columns.
        values.put("group_name", data.group);
        values.put("last_play_progress", data.progress);
        // Marking a favourite twice replaces the row, so the stored position is the one from the
        // latest mark.
        helper.getWritableDatabase().insertWithOnConflict(JointvDBHelper.TABLE_VOD_FAV, null, values,
                SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void delete(String name) {
        helper.deleteRow(JointvDBHelper.TABLE_VOD_FAV, "name", name);
    }
}
