/*
 * Pairs two labels with a list of string maps, one map per item. Only type can change after
 * construction, and the constructor used decides the starting isBanner and type.
 */
package com.zaltatro.efile.data.recomend;

import java.util.List;
import java.util.Map;

/**
 * One recommendation row of a VOD tab: its group name (title), group tag (shown as the row
 * heading) and items. type 0 opens the VOD section from the row's "more", any other the serials.
 */
public class RecCate {
    private String title;
    private String tag;
    private boolean isBanner;
    private int type;
    private List<Map<String, String>> list;

    /**
     * Leaves isBanner false and type 0, so a row built here takes the VOD branch unless setType
     * changes it.
     */
    public RecCate(String title, String tag, List<Map<String, String>> list) {
        this.title = title;
        this.tag = tag;
        this.list = list;
    }

    /**
     * Sets the shared fields through the other constructor, then derives type from the flag: true
     * gives 1, false gives 0.
     */
    public RecCate(String title, String tag, boolean isBanner, List<Map<String, String>> list) {
        this(title, tag, list);
        this.isBanner = isBanner;
        // AnimesRecommendsInteractor passes stream_id "0" here, its mark of a series row:
        // FragmentAnimes opens such a row's "more" in the serials list (type 1).
        this.type = isBanner ? 1 : 0;
    }

    public String getTitle() {
        return title;
    }

    public String getTag() {
        return tag;
    }

    public boolean isBanner() {
        return isBanner;
    }

    public int getType() {
        return type;
    }

    /**
     * Replaces the value the constructor derived; nothing here keeps type in line with isBanner
     * afterwards.
     */
    public void setType(int type) {
        this.type = type;
    }

    public List<Map<String, String>> getList() {
        return list;
    }

    @Override
    public String toString() {
        // A null list prints as size 0 instead of failing.
        return "RecCate{title=" + title + ", tag=" + tag + ", size=" + (list == null ? 0 : list.size()) + "}";
    }
}
