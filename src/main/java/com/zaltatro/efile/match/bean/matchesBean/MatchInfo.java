/*
 * Read-only holder that Gson fills from one query_res element: a league and its matches, each null
 * when the JSON lacks it.
 */
package com.zaltatro.efile.match.bean.matchesBean;

import com.zaltatro.efile.match.bean.League;
import com.zaltatro.efile.match.bean.Matches;

import java.util.List;

/**
 * One league of a match-list answer with its matches.
 */
public class MatchInfo {
    private League league;
    private List<Matches> matches;

    public League getLeague() {
        return league;
    }

    public List<Matches> getMatches() {
        return matches;
    }
}
