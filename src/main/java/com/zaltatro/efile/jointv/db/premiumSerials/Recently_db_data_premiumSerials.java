/*
 * Immutable carrier of one recently watched series, read by both write methods of
 * RecentlyDAO_premiumSerials. add stores every field. add2Recent uses only name, lastPlayPart,
 * lastPlayEpisode and lastPlayProgress. The two getters expose the season and episode indexes
 * outside the package; the other fields have package access only.
 */
package com.zaltatro.efile.jointv.db.premiumSerials;

/**
 * A recently watched series: name (the key), icon, series id, plot, director, rating, release date,
 * genre, background, and the season index, episode index and play position last watched.
 */
public class Recently_db_data_premiumSerials {
    final String name;
    final String icon;
    final String seriesId;
    final String plot;
    final String director;
    final String rating;
    final String releaseDate;
    final String genre;
    final String background;
    /**
     * Together with name and lastPlayEpisode, this forms the key of the episode row; if any of the
     * three is null, delete2Recent does nothing.
     */
    final String lastPlayPart;
    final String lastPlayEpisode;
    final String lastPlayProgress;

    public Recently_db_data_premiumSerials(String name, String icon, String seriesId, String plot, String director,
                                      String rating, String releaseDate, String genre, String background,
                                      String lastPlayPart, String lastPlayEpisode, String lastPlayProgress) {
        this.name = name;
        this.icon = icon;
        this.seriesId = seriesId;
        this.plot = plot;
        this.director = director;
        this.rating = rating;
        this.releaseDate = releaseDate;
        this.genre = genre;
        this.background = background;
        this.lastPlayPart = lastPlayPart;
        this.lastPlayEpisode = lastPlayEpisode;
        this.lastPlayProgress = lastPlayProgress;
    }

    public String getLastPlayPart() {
        return lastPlayPart;
    }

    public String getLastPlayEpisode() {
        return lastPlayEpisode;
    }
}
