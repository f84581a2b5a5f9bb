/*
 * Orders the program and series lists. Maps are compared by their "name" entry with case ignored,
 * and a missing name is treated as empty. Season strings are compared as numbers when they parse.
 */
package com.zaltatro.efile.jointv.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

public class SortList {

    private static final Comparator<Map<String, String>> BY_NAME = (m1, m2) -> {
        // A null name sorts as "", so entries without a name come first.
        String n1 = m1.get("name") == null ? "" : m1.get("name");
        String n2 = m2.get("name") == null ? "" : m2.get("name");
        return n1.compareToIgnoreCase(n2);
    };

    /** Sorts the list in place by its "name" values, ignoring case. */
    public static void sortProgramListForName(List<Map<String, String>> list) {
        Collections.sort(list, BY_NAME);
    }

    /** Drops repeated entries (first kept), then sorts by "name". */
    public static List<Map<String, String>> sortProgramListemoveDuplicate(List<Map<String, String>> list) {
        // LinkedHashSet keeps the first of any maps that are equal (same keys and values) in their
        // original order; the sort runs on this new list, so the caller's list is left unsorted.
        List<Map<String, String>> result = new ArrayList<>(new LinkedHashSet<>(list));
        sortProgramListForName(result);
        return result;
    }

    /** Season numbers in numeric order ("2" before "10"); non-numbers after them, by text. */
    public static void sortSeriesIndexList(List<String> list) {
        Collections.sort(list, (s1, s2) -> {
            Integer i1 = toInt(s1);
            Integer i2 = toInt(s2);
            if (i1 != null && i2 != null) return i1.compareTo(i2);
            // Numbers come before non-numbers: ["10","Extra","2"] becomes ["2","10","Extra"].
            if (i1 != null) return -1;
            if (i2 != null) return 1;
            return String.valueOf(s1).compareTo(String.valueOf(s2));
        });
    }

    private static Integer toInt(String s) {
        try {
            // trim lets " 3" count as 3; a null entry throws inside the try, so it sorts among the
            // non-numbers as the text "null".
            return Integer.valueOf(s.trim());
        } catch (Exception e) {
            return null;
        }
    }
}
