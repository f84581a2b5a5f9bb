/*
 * Holds one series' metadata as plain fields with matching getters and setters; every value except
 * the backdrop list is kept as a String, and nothing is validated or converted.
 */
package com.zaltatro.efile.jointv.activity.jointv;

import java.util.List;

public class Series {

    /**
     * Every field stays null until its setter runs, so readers must check for null before use.
     */
    private String cast;
    private String category_id;
    private String cover;
    private String director;
    private String episode_run_time;
    private String genre;
    private String last_modified;
    private String name;
    private String num;
    private String plot;
    /**
     * Ratings are stored as text and must be parsed before any arithmetic or comparison.
     */
    private String rating;
    private String rating_5based;
    private String releaseDate;
    private String series_id;
    private String youtube_trailer;
    /**
     * Held by reference: the getter returns the same list instance the setter received, so changes
     * made through either one are seen by this object.
     */
    private List<String> backdrop_path;

    public List<String> getBackdrop_path() {
        return backdrop_path;
    }

    public String getCast() {
        return cast;
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getCover() {
        return cover;
    }

    public String getDirector() {
        return director;
    }

    public String getEpisode_run_time() {
        return episode_run_time;
    }

    public String getGenre() {
        return genre;
    }

    public String getLast_modified() {
        return last_modified;
    }

    public String getName() {
        return name;
    }

    public String getNum() {
        return num;
    }

    public String getPlot() {
        return plot;
    }

    public String getRating() {
        return rating;
    }

    public String getRating_5based() {
        return rating_5based;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public String getSeries_id() {
        return series_id;
    }

    public String getYoutube_trailer() {
        return youtube_trailer;
    }

    public void setBackdrop_path(List<String> backdrop_path) {
        this.backdrop_path = backdrop_path;
    }

    public void setCast(String cast) {
        this.cast = cast;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public void setEpisode_run_time(String episode_run_time) {
        this.episode_run_time = episode_run_time;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public void setLast_modified(String last_modified) {
        this.last_modified = last_modified;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setPlot(String plot) {
        this.plot = plot;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setRating_5based(String rating_5based) {
        this.rating_5based = rating_5based;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }

    public void setSeries_id(String series_id) {
        this.series_id = series_id;
    }

    public void setYoutube_trailer(String youtube_trailer) {
        this.youtube_trailer = youtube_trailer;
    }
}
