/*
 * Carries one match for binding and storage. Gson fills the fields directly from JSON and writes
 * them back for Dao_SubMatch, so the field names must stay equal to the JSON keys. The setters let
 * callers change the live score and minute, the sport and the league, and attach channel names and
 * the mapped channel list after the match is read.
 */
package com.zaltatro.efile.match.bean;

import java.util.List;

/**
 * One match of the sport data, as Gson reads it from the server's answers (a league's "matches",
 * or the "data" of one match) and as Dao_SubMatch keeps a subscription. kickoff is
 * "yyyy-MM-dd HH:mm:ss"; a score of -1 means none yet. Status 0 is the normal course (not started
 * while score1 is -1, playing while current_minute is not 0, else over), 1 to 4 the others.
 */
public class Matches {
    private String match_id;
    private String kickoff;
    private int status;
    private int current_minute;
    /**
     * -1 remains when the JSON has no score1, because Gson builds the object through the implicit
     * no-argument constructor and sets only the keys that are present.
     */
    private int score1 = -1;
    private int score2 = -1;
    private String score;
    private TeamBean team1;
    private TeamBean team2;
    private League league;
    private int sport_id;
    private String tvinfos;
    /**
     * Gson serialises this list along with everything else, so a match stored by Dao_SubMatch
     * keeps its channels.
     */
    private List<Tvinfo_maped> tvinfolist;

    public String getMatch_id() {
        return match_id;
    }

    public String getKickoff() {
        return kickoff;
    }

    public int getStatus() {
        return status;
    }

    public int getCurrent_minute() {
        return current_minute;
    }

    public void setCurrent_minute(int current_minute) {
        this.current_minute = current_minute;
    }

    public int getScore1() {
        return score1;
    }

    public void setScore1(int score1) {
        this.score1 = score1;
    }

    public int getScore2() {
        return score2;
    }

    public void setScore2(int score2) {
        this.score2 = score2;
    }

    /** A score text the server formats itself, or null. */
    public String getScore() {
        return score;
    }

    public TeamBean getTeam1() {
        return team1;
    }

    public TeamBean getTeam2() {
        return team2;
    }

    public League getLeague() {
        return league;
    }

    public void setLeague(League league) {
        this.league = league;
    }

    public int getSport_id() {
        return sport_id;
    }

    public void setSport_id(int sport_id) {
        this.sport_id = sport_id;
    }

    /** The names of the TV channels that show the match, "A | B". */
    public String getTvinfos() {
        return tvinfos;
    }

    public void setTvinfos(String tvinfos) {
        this.tvinfos = tvinfos;
    }

    public List<Tvinfo_maped> getTvinfolist() {
        return tvinfolist;
    }

    public void setTvinfolist(List<Tvinfo_maped> tvinfolist) {
        this.tvinfolist = tvinfolist;
    }

    /**
     * Static nested, so Gson can build it without a Matches instance; only the name can be read.
     */
    public static class TeamBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
