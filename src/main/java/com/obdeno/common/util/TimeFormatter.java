package com.obdeno.common.util;

/**
 * Formats a play position or duration for display.
 */
public class TimeFormatter {

    /**
     * Milliseconds as minutes and seconds, e.g. 83000 gives "01:23".
     */
    public static String format(long millis) {
        long seconds = millis / 1000;
        return String.format("%02d:%02d", seconds / 60, seconds % 60);
    }
}
