/*
 * Holds one category of the live list with its level and channels.
 */
package com.zaltatro.efile.data.live;

import java.util.List;

/**
 * One category of the downloaded live list with its channels.
 */
public class Categorys {
    private int id;
    private String title;
    private int level;
    /**
     * May be null; toString then reports size 0.
     */
    private List<Live> list;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public List<Live> getList() {
        return list;
    }

    public void setList(List<Live> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        // Shows the channel count, not the channels.
        return "Categorys{id=" + id + ", title=" + title + ", size=" + (list == null ? 0 : list.size()) + "}";
    }
}
