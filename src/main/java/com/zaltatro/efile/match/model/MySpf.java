/*
 * Reads and writes two values in the app's settings through MySharedPreferences. setDate stores
 * the date string exactly as given, and getSportIndex returns 0 until an index has been saved.
 */
package com.zaltatro.efile.match.model;

import android.content.Context;

import com.zaltatro.efile.utils.MySharedPreferences;

/**
 * The sport settings: the date shown last and the index of the chosen sport.
 */
public class MySpf {
    private static final String KEY_DATE = "match_date";
    private static final String KEY_SPORT_INDEX = "match_sport_index";

    public static void setDate(Context context, String date) {
        MySharedPreferences.saveString(context, KEY_DATE, date);
    }

    public static int getSportIndex(Context context) {
        return MySharedPreferences.getIntValue(context, KEY_SPORT_INDEX, 0);
    }
}
