/*
 * Turns a byte count and a time span into a short speed text, picking the largest decimal unit
 * that keeps the number at 1 or more.
 */
package com.zaltatro.efile.controls.ijk;

import java.util.Locale;

/**
 * Player information as the screens show it. Only the speed text is used: the speed dialogs show
 * IjkVideoView.getSpeed() through formatedSpeed(speed, 1000).
 */
public class InfoHudViewHolder {

    /** bytes read over elapsedMilli ms, as B/s, KB/s or MB/s. */
    public static String formatedSpeed(long bytes, long elapsedMilli) {
        // A zero or negative span would divide by zero or give a negative rate, so it reads as no
        // speed.
        if (elapsedMilli <= 0) {
            return "0 B/s";
        }
        float bytesPerSec = (float) bytes * 1000f / elapsedMilli;
        // Units step by 1000, not 1024: 1,500,000 bytes over 1000 ms gives 1.5e6 B/s, shown as
        // "1.50 MB/s"; 2,500 bytes gives "2.5 KB/s".
        if (bytesPerSec >= 1000 * 1000) {
            return String.format(Locale.US, "%.2f MB/s", bytesPerSec / 1000 / 1000);
        } else if (bytesPerSec >= 1000) {
            return String.format(Locale.US, "%.1f KB/s", bytesPerSec / 1000);
        } else {
            // Locale.US keeps a dot as the decimal mark whatever the device language is.
            return String.format(Locale.US, "%d B/s", (long) bytesPerSec);
        }
    }
}
