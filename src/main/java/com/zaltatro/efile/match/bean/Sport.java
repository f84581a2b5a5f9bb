/*
 * Pairs a sport's numeric id with its name; only the id has a getter.
 */
package com.zaltatro.efile.match.bean;

/**
 * A sport of the sport data's list.
 */
public class Sport {
    private int sport_id;
    private String sport_name;

    public Sport(int sport_id, String sport_name) {
        this.sport_id = sport_id;
        this.sport_name = sport_name;
    }

    public int getSport_id() {
        return sport_id;
    }
}
