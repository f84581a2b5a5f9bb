/*
 * Builds the ContentValues of one series row for both FavDAO_premiumSerials and
 * RecentlyDAO_premiumSerials, so the two tables that share SERIALS_COLUMNS get their column names
 * from one place.
 */
package com.zaltatro.efile.jointv.db.premiumSerials;

import android.content.ContentValues;

/**
 * The columns of a series row, shared by the favourite and the recently watched table.
 */
class SerialsRows {

    /**
     * Parameters map one to one onto columns in schema order, with seriesId written as series_id
     * and releaseDate as releasedate; a null argument is stored as SQL NULL.
     */
    static ContentValues values(String name, String icon, String seriesId, String plot, String director,
                                String rating, String releaseDate, String genre, String background,
                                String lastPlayPart, String lastPlayEpisode, String lastPlayProgress) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("icon", icon);
        values.put("series_id", seriesId);
        values.put("plot", plot);
        values.put("director", director);
        values.put("rating", rating);
        values.put("releasedate", releaseDate);
        values.put("genre", genre);
        values.put("background", background);
        values.put("last_play_part", lastPlayPart);
        values.put("last_play_episode", lastPlayEpisode);
        values.put("last_play_progress", lastPlayProgress);
        return values;
    }
}
