/*
 * Links a match_id to the channels that carry it. Both fields stay null until they are set, so a
 * reader should check the list before iterating over it.
 */
package com.zaltatro.efile.match.bean;

import java.util.List;

/**
 * An entry of the TV-channel map (fastjson reads it through the setters): the app's channels that
 * show a match.
 */
public class Tvinfos {
    private String match_id;
    private List<Tvinfo_maped> maped_tvinfo;

    public String getMatch_id() {
        return match_id;
    }

    public void setMatch_id(String match_id) {
        this.match_id = match_id;
    }

    public List<Tvinfo_maped> getMaped_tvinfo() {
        return maped_tvinfo;
    }

    public void setMaped_tvinfo(List<Tvinfo_maped> maped_tvinfo) {
        this.maped_tvinfo = maped_tvinfo;
    }
}
