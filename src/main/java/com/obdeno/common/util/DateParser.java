package com.obdeno.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateParser {

    /**
     * Parses a date such as 2016-05-01. Text that is not such a date gives the current date.
     */
    public static Date parseDate(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd").parse(date);
        } catch (ParseException e) {
            return new Date();
        }
    }
}
