/*
 * Formats player positions in milliseconds as clock text with US digits, and formats times in
 * seconds or EPG programs as date text.
 */
package com.zaltatro.efile.utils;

import com.zaltatro.efile.data.epgXmlData.EpgProgram;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Player positions (milliseconds) and dates (seconds) as text.
 */
public class TimeToUtils {

    /**
     * "mm:ss", or "HH:mm:ss" from one hour on.
     */
    public static String generateTime(long millis) {
        // Partial seconds are dropped: 3,725,999 ms is 3725 s, or 1 hour, 2 minutes and 5 seconds,
        // giving "01:02:05"; 65,000 ms gives "01:05".
        long totalSeconds = millis / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    /**
     * Always "HH:mm:ss".
     */
    public static String generateTimeShowHour(long millis) {
        long totalSeconds = millis / 1000;
        // Hours are not capped at 24, so 90,000,000 ms shows as "25:00:00".
        return String.format(Locale.US, "%02d:%02d:%02d", totalSeconds / 3600, (totalSeconds / 60) % 60, totalSeconds % 60);
    }

    /**
     * A time in seconds in the given date pattern.
     */
    public static String getMiaoDateToString(long seconds, String pattern) {
        // A new formatter is made per call, so no SimpleDateFormat is shared between threads; the
        // default locale and time zone apply.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(seconds * 1000L));
    }

    /**
     * The program's "start-stop" text; empty without a program.
     */
    public static String getEpgTime(EpgProgram program) {
        if (program == null) {
            return "";
        }
        return program.getStart() + "-" + program.getStop();
    }
}
