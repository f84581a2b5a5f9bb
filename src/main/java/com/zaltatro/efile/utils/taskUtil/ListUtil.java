/*
 * Tests a list for null or empty, so callers need no separate null check.
 */
package com.zaltatro.efile.utils.taskUtil;

import java.util.List;

public class ListUtil {

    /**
     * True for a null or empty list.
     */
    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }
}
