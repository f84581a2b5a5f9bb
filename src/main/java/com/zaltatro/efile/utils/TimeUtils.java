/*
 * Each helper turns seconds into milliseconds and formats them with a new SimpleDateFormat in the
 * default locale and time zone. getDateConvert parses one fixed form and writes it in another.
 */
package com.zaltatro.efile.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats times given in seconds (EPG entries, account dates) in the device's time zone.
 */
public class TimeUtils {

    private static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * Hours, minutes and seconds of a time in seconds, e.g. "20:30:00".
     */
    public static String getHMSTime(int seconds) {
        // Multiplying by 1000L works in long; an int product would overflow past 2,147,483
        // seconds, about 25 days.
        return format(seconds * 1000L, "HH:mm:ss");
    }

    /**
     * Month and day of a time in seconds, e.g. "05-31".
     */
    public static String getMDTime(int seconds) {
        return format(seconds * 1000L, "MM-dd");
    }

    /**
     * The weekday's name of a time in seconds.
     */
    public static String getWeek(int seconds) {
        return format(seconds * 1000L, "EEEE");
    }

    /**
     * Year, month and day of a time in seconds, e.g. "2024/05/31".
     */
    public static String getYMDTime2(long seconds) {
        return format(seconds * 1000L, "yyyy/MM/dd");
    }

    /**
     * Rewrites a "yyyy-MM-dd" date in the given pattern; text in another form is returned as it is.
     */
    public static String getDateConvert(String date, String pattern) {
        if (date == null) {
            return null;
        }
        try {
            // parse reads from the start and ignores any text after the date, and lenient parsing
            // rolls values over, so month 13 moves into the next year. Only text that cannot be
            // read as a date from its start is returned unchanged.
            Date d = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date);
            return new SimpleDateFormat(pattern, Locale.getDefault()).format(d);
        } catch (ParseException e) {
            return date;
        }
    }
}
