/*
 * Plain holder of a channel's sid and name with a setter for each, so a JSON reader can fill it
 * and Matches can list it.
 */
package com.zaltatro.efile.match.bean;

/**
 * A live channel of the TV-channel map: its id in the live list (sid) and its name.
 */
public class Tvinfo_maped {
    private String sid;
    private String name;

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
