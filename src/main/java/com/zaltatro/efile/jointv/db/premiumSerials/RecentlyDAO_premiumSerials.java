/*
 * Keeps two records of series watching in the shared helper. The series recently table holds one
 * row per name with the place to resume. The episode table holds one row for each season and
 * episode watched. Both writes take a Recently_db_data_premiumSerials: add stores all of its
 * fields, while add2Recent stores only the name, indexes and progress. queryData returns the
 * resume row as a map keyed by schema column names.
 */
package com.zaltatro.efile.jointv.db.premiumSerials;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.zaltatro.efile.jointv.db.JointvDBHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * Recently watched series: one row a series name with the season, episode and position to resume
 * from, and one row for each episode watched (series name, season index, episode index), which
 * the episode grid marks.
 */
public class RecentlyDAO_premiumSerials {
    private final JointvDBHelper helper;

    /**
     * Unlike the favourite DAOs, each caller gets a new object, but they all share the single
     * helper.
     */
    public RecentlyDAO_premiumSerials(Context context) {
        helper = JointvDBHelper.getInstance(context);
    }

    public boolean hasData(String name) {
        return helper.hasRow(JointvDBHelper.TABLE_SERIALS_RECENTLY, "name", name);
    }

    /**
     * The row of name as column to value (name, icon, series_id, plot, director, rating,
     * releasedate, genre, background, last_play_part, last_play_episode, last_play_progress);
     * empty when there is none.
     */
    public Map<String, String> queryData(String name) {
        Map<String, String> map = new HashMap<>();
        // A null name returns an empty map without a query, the same result as a name with no row.
        if (name == null) {
            return map;
        }
        // try-with-resources closes the cursor even if reading throws; a null column list selects
        // every column of the row.
        try (Cursor cursor = helper.getReadableDatabase().query(JointvDBHelper.TABLE_SERIALS_RECENTLY, null,
                "name=?", new String[]{name}, null, null, null)) {
            // At most one row can match the primary key. Each of its column names, such as
            // last_play_part, becomes a map key.
            if (cursor.moveToFirst()) {
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    map.put(cursor.getColumnName(i), cursor.getString(i));
                }
            }
        }
        return map;
    }

    public void add(Recently_db_data_premiumSerials d) {
        // Replace keeps one resume row per series: saving another episode overwrites the earlier
        // season, episode and position.
        helper.getWritableDatabase().insertWithOnConflict(JointvDBHelper.TABLE_SERIALS_RECENTLY, null,
                SerialsRows.values(d.name, d.icon, d.seriesId, d.plot, d.director, d.rating, d.releaseDate,
                        d.genre, d.background, d.lastPlayPart, d.lastPlayEpisode, d.lastPlayProgress),
                SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void delete(String name) {
        helper.deleteRow(JointvDBHelper.TABLE_SERIALS_RECENTLY, "name", name);
    }

    /**
     * True when episode (index) of season part (index) of series name was watched.
     */
    public boolean hasData2Recent(String name, String part, String episode) {
        // If any part of the key is null, the answer is false and no query runs.
        if (name == null || part == null || episode == null) {
            return false;
        }
        return DatabaseUtils.queryNumEntries(helper.getReadableDatabase(), JointvDBHelper.TABLE_SERIALS_RECENT_EPISODE,
                "name=? and last_play_part=? and last_play_episode=?", new String[]{name, part, episode}) > 0;
    }

    public void add2Recent(Recently_db_data_premiumSerials d) {
        ContentValues values = new ContentValues();
        values.put("name", d.name);
        values.put("last_play_part", d.lastPlayPart);
        values.put("last_play_episode", d.lastPlayEpisode);
        values.put("last_play_progress", d.lastPlayProgress);
        // Replace on the composite key updates the progress of an episode that is already marked;
        // the other episodes of the series keep their rows.
        helper.getWritableDatabase().insertWithOnConflict(JointvDBHelper.TABLE_SERIALS_RECENT_EPISODE, null, values,
                SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void delete2Recent(Recently_db_data_premiumSerials d) {
        // Returns without deleting when any key field is null, matching the check in
        // hasData2Recent.
        if (d.name == null || d.lastPlayPart == null || d.lastPlayEpisode == null) {
            return;
        }
        helper.getWritableDatabase().delete(JointvDBHelper.TABLE_SERIALS_RECENT_EPISODE,
                "name=? and last_play_part=? and last_play_episode=?",
                new String[]{d.name, d.lastPlayPart, d.lastPlayEpisode});
    }
}
