/*
 * Adds, checks and removes favourite series in the series favourite table of the shared helper.
 * SerialsRows builds each row from all twelve fields of a Fav_db_data_premiumSerials.
 */
package com.zaltatro.efile.jointv.db.premiumSerials;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.zaltatro.efile.jointv.db.JointvDBHelper;

/**
 * Favourite series, by name.
 */
public class FavDAO_premiumSerials {
    private static FavDAO_premiumSerials favDAO;
    private JointvDBHelper helper;

    /**
     * As in the other DAOs, there is one instance, and each call points its helper at the same
     * process-wide helper.
     */
    public static synchronized FavDAO_premiumSerials getInstance(Context context) {
        if (favDAO == null) {
            favDAO = new FavDAO_premiumSerials();
        }
        favDAO.helper = JointvDBHelper.getInstance(context);
        return favDAO;
    }

    public boolean hasData(String name) {
        return helper.hasRow(JointvDBHelper.TABLE_SERIALS_FAV, "name", name);
    }

    public void add(Fav_db_data_premiumSerials d) {
        // Replace on conflict means marking a series again overwrites its whole row, including the
        // saved season, episode and position.
        helper.getWritableDatabase().insertWithOnConflict(JointvDBHelper.TABLE_SERIALS_FAV, null,
                SerialsRows.values(d.name, d.icon, d.seriesId, d.plot, d.director, d.rating, d.releaseDate,
                        d.genre, d.background, d.lastPlayPart, d.lastPlayEpisode, d.lastPlayProgress),
                SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Removes by name alone; a null name deletes nothing.
     */
    public void delete(String name) {
        helper.deleteRow(JointvDBHelper.TABLE_SERIALS_FAV, "name", name);
    }
}
