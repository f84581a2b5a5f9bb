/*
 * Both sorts use one title comparator: a null title compares after any title, and other titles
 * compare case-insensitively. Sorting happens in place, and a null list is left alone.
 */
package com.zaltatro.efile.utils;

import com.zaltatro.efile.data.live.Live;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Sorts a channel list in place by its shown title, ignoring case; null titles go last.
 */
public class SortUtils {
    private static final Comparator<Live> AZ = new Comparator<Live>() {
        @Override
        public int compare(Live a, Live b) {
            String ta = a.getTitle();
            String tb = b.getTitle();
            if (ta == null || tb == null) {
                return ta == null ? (tb == null ? 0 : 1) : -1;
            }
            return ta.compareToIgnoreCase(tb);
        }
    };

    public void sortLiveListAZ(List<Live> list) {
        if (list != null) {
            Collections.sort(list, AZ);
        }
    }

    public void sortLiveListZA(List<Live> list) {
        if (list != null) {
            // reverseOrder reverses the whole comparison, so in Z-A order the entries with a null
            // title come first, not last.
            Collections.sort(list, Collections.reverseOrder(AZ));
        }
    }
}
