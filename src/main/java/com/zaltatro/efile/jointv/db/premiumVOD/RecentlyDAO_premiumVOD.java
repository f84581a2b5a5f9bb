/*
 * Stores and reads the resume point of each watched movie in the movie recently table of the
 * shared helper. add replaces the row of a name, so each movie has at most one resume point.
 * queryData returns that row as a map keyed by column name. The map is empty when there is no row
 * or the name is null.
 */
package com.zaltatro.efile.jointv.db.premiumVOD;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zaltatro.efile.jointv.db.JointvDBHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * Recently watched movies, one row a name, with the position to resume from.
 */
public class RecentlyDAO_premiumVOD {
    private final JointvDBHelper helper;

    /**
     * Each caller gets a new object, and all of them share the one helper.
     */
    public RecentlyDAO_premiumVOD(Context context) {
        helper = JointvDBHelper.getInstance(context);
    }

    public boolean hasData(String name) {
        return helper.hasRow(JointvDBHelper.TABLE_VOD_RECENTLY, "name", name);
    }

    /**
     * The row of name as column to value (name, icon, channel_url, plot, stream_id,
     * last_play_progress, duration); empty when there is none.
     */
    public Map<String, String> queryData(String name) {
        Map<String, String> map = new HashMap<>();
        if (name == null) {
            return map;
        }
        // try-with-resources closes the cursor; with no column list, every schema column is read.
        try (Cursor cursor = helper.getReadableDatabase().query(JointvDBHelper.TABLE_VOD_RECENTLY, null,
                "name=?", new String[]{name}, null, null, null)) {
            // Keys are the schema names, so a caller reads the position as last_play_progress and
            // the stream url as channel_url.
            if (cursor.moveToFirst()) {
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    map.put(cursor.getColumnName(i), cursor.getString(i));
                }
            }
        }
        return map;
    }

    public void add(Recently_db_data_premiumVOD data) {
        ContentValues values = new ContentValues();
        values.put("name", data.name);
        values.put("icon", data.icon);
        values.put("channel_url", data.channel_url);
        values.put("plot", data.plot);
        values.put("stream_id", data.stream_id);
        values.put("last_play_progress", data.progress);
        values.put("duration", data.duration);
        // Replacing on the name key updates the position and duration each time the same movie is
        // saved again.
        helper.getWritableDatabase().insertWithOnConflict(JointvDBHelper.TABLE_VOD_RECENTLY, null, values,
                SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void delete(String name) {
        helper.deleteRow(JointvDBHelper.TABLE_VOD_RECENTLY, "name", name);
    }
}
