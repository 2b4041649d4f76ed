/*
 * Formats dates with SimpleDateFormat in the default locale, using yyyyMMddHHmmss when the pattern
 * is null or empty.
 */
package com.jf.image;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormatter {

    /** 根据 unix timestamp 及 format matter 来获得所需格式的日期时间 */
    public static String formatTimestamp(long timestamp, String formatStr) {
        // The timestamp is in seconds; multiplying by 1000L gives milliseconds in long arithmetic,
        // so 2 becomes 2000 ms.
        return formatDate(new Date(timestamp * 1000L), formatStr);
    }

    /** 根据 Date 对象及 format matter 来获得所需的日期时间格式 */
    public static String formatDate(Date date, String formatStr) {
        String format = formatStr;
        if (TextUtils.isEmpty(format)) {
            format = "yyyyMMddHHmmss";
        }
        // A new formatter is created on each call, so no formatter instance is shared between
        // threads.
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        return sdf.format(date);
    }

}
