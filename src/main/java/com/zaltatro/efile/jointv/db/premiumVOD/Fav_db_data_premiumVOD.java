/*
 * Immutable carrier of one favourite movie, read by FavDAO_premiumVOD.add through package access;
 * every value, the position included, is a string.
 */
package com.zaltatro.efile.jointv.db.premiumVOD;

/**
 * A favourite movie: name (the key), icon, stream url, plot, group (the player passes the
 * stream id) and the play position when it was marked.
 */
public class Fav_db_data_premiumVOD {
    final String name;
    final String icon;
    final String url;
    final String plot;
    /**
     * Stored in the group_name column.
     */
    final String group;
    final String progress;

    public Fav_db_data_premiumVOD(String name, String icon, String url, String plot, String group, String progress) {
        this.name = name;
        this.icon = icon;
        this.url = url;
        this.plot = plot;
        this.group = group;
        this.progress = progress;
    }
}
