/*
 * Holds a league's id, title, logo and country. equals and hashCode use only the id and title, so
 * two leagues that differ only in logo or country are the same key in a HashSet or HashMap.
 */
package com.zaltatro.efile.match.bean;

import java.util.Objects;

/**
 * A league of the sport data. Two leagues are the same league when id and title are.
 */
public class League {
    private String league_id;
    private String league_title;
    private String league_logo;
    private String league_country;

    public League(String league_id, String league_title, String league_logo, String league_country) {
        this.league_id = league_id;
        this.league_title = league_title;
        this.league_logo = league_logo;
        this.league_country = league_country;
    }

    public String getLeague_id() {
        return league_id;
    }

    public String getLeague_title() {
        return league_title;
    }

    public String getLeague_logo() {
        return league_logo;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof League)) {
            return false;
        }
        League other = (League) o;
        // Objects.equals lets nulls match, so two leagues with null ids and the same title are
        // equal.
        return Objects.equals(league_id, other.league_id) && Objects.equals(league_title, other.league_title);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the two fields that equals compares, so equal leagues always get equal
        // hashes.
        return Objects.hash(league_id, league_title);
    }
}
