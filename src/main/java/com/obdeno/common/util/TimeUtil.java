package com.obdeno.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtil {

    /**
     * Shortest time between two acquired clicks, in milliseconds.
     */
    private static final long MIN_INTERVAL = 1000;

    private static long lastAcquireTime = 0;

    /**
     * Formats epoch milliseconds as a date, e.g. 2016-05-01.
     */
    public static String formatDate(long time) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(time));
    }

    /**
     * Guards an action against repeated taps: true when at least MIN_INTERVAL has passed since the
     * last call that returned true, false otherwise.
     */
    public static synchronized boolean tryAcquire() {
        long now = System.currentTimeMillis();
        if (now - lastAcquireTime < MIN_INTERVAL) {
            return false;
        }
        lastAcquireTime = now;
        return true;
    }

    /**
     * Parses a time sent as a number of epoch seconds. Null when the text is not a number.
     */
    public static Long parseTime(String time) {
        try {
            return Long.valueOf(time.trim());
        } catch (Exception e) {
            return null;
        }
    }
}
