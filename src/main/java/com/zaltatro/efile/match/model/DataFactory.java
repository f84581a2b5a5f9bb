/*
 * Static fields only, written and read by the match screens, the sport tab and the subscription
 * service, so every reader sees whatever list was stored last. The three lists start empty, while
 * mTvinfoList and mSportNameList start null.
 */
package com.zaltatro.efile.match.model;

import com.zaltatro.efile.match.bean.Matches;
import com.zaltatro.efile.match.bean.Sport;
import com.zaltatro.efile.match.bean.Tvinfos;

import java.util.ArrayList;
import java.util.List;

/**
 * The sport lists the match screens, the sport tab and SubscribeMatchServier share.
 */
public class DataFactory {
    /** The subscribed matches, oldest first (Dao_SubMatch keeps them). */
    public static List<Matches> mSubscribeMatchIdList = new ArrayList<>();
    /** The matches of the date asked for last. */
    public static List<Matches> mMatchList = new ArrayList<>();
    /** The TV-channel map; null until it has been fetched. */
    public static List<Tvinfos> mTvinfoList;
    public static List<Sport> mSportList = new ArrayList<>();
    public static String[] mSportNameList;
}
