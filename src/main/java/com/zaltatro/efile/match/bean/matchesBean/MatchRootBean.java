/*
 * Gson target for a match-list answer. Only data is kept; the answer's code has no field.
 * total_page stays 0 when the JSON has no value for it.
 */
package com.zaltatro.efile.match.bean.matchesBean;

import java.util.List;

/**
 * A match-list answer: {"code", "data": {"total_page", "query_res": [league with its matches]}}.
 */
public class MatchRootBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int total_page;
        private List<MatchInfo> query_res;

        public int getTotal_page() {
            return total_page;
        }

        public List<MatchInfo> getQuery_res() {
            return query_res;
        }
    }
}
