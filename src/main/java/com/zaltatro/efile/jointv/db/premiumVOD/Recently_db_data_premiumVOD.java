/*
 * Immutable carrier of one recently watched movie, read by RecentlyDAO_premiumVOD.add through
 * package access; every value is a string.
 */
package com.zaltatro.efile.jointv.db.premiumVOD;

/**
 * A recently watched movie: name (the key), icon, stream url, plot, stream id, the play position
 * and the duration, both in ms.
 */
public class Recently_db_data_premiumVOD {
    final String name;
    final String icon;
    final String channel_url;
    final String plot;
    final String stream_id;
    /**
     * Stored in last_play_progress as text; duration goes to the duration column.
     */
    final String progress;
    final String duration;

    public Recently_db_data_premiumVOD(String name, String icon, String channel_url, String plot, String stream_id, String progress, String duration) {
        this.name = name;
        this.icon = icon;
        this.channel_url = channel_url;
        this.plot = plot;
        this.stream_id = stream_id;
        this.progress = progress;
        this.duration = duration;
    }
}
