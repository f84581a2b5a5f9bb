/*
 * Holds the whole live list, with its version and categories.
 */
package com.zaltatro.efile.data.live;

import java.util.List;

/**
 * The whole live list as the server (or the saved local copy) gives it: the categories, each with
 * its channels.
 */
public class JsonLiveAll {
    /**
     * The list version.
     */
    private int version;
    private List<Categorys> list;

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public List<Categorys> getList() {
        return list;
    }

    public void setList(List<Categorys> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        // Gives the category count, not the categories.
        return "JsonLiveAll{version=" + version + ", categories=" + (list == null ? 0 : list.size()) + "}";
    }
}
