/*
 * Stateless static helpers: date strings from the device clock and default time zone, day
 * arithmetic with Calendar, and an in-place sort by kickoff.
 */
package com.zaltatro.efile.match.utils;

import com.zaltatro.efile.match.bean.Matches;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date, time-zone and language helpers of the match screens.
 */
public class MyUtils {

    /** Today on this device, "yyyy-MM-dd" with dashes, else "yyyyMMdd". */
    public static String getLocalDate(boolean withDashes) {
        // Locale.ENGLISH keeps the digits ASCII whatever the device language is.
        return new SimpleDateFormat(withDashes ? "yyyy-MM-dd" : "yyyyMMdd", Locale.ENGLISH).format(new Date());
    }

    /** The device's time zone id, e.g. "Europe/Lisbon". */
    public static String getLocalTimeZone() {
        return TimeZone.getDefault().getID();
    }

    public static Date datePlus(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar rolls over months and years, so 31 January plus 1 gives 1 February, and a
        // negative count goes back.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    /** The device's language code, e.g. "pt". */
    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /** Sorts by kickoff, earliest first ("yyyy-MM-dd HH:mm:ss" sorts as text). */
    public static void sortKickoff(List<Matches> list) {
        // Text order matches time order only because every kickoff has the same fixed-width
        // layout, e.g. "2024-03-09 08:00:00" sorts before "2024-03-10 07:00:00".
        Collections.sort(list, (a, b) -> a.getKickoff().compareTo(b.getKickoff()));
    }
}
