/*
 * Turns an epoch-millisecond time into text in one of five fixed patterns, each public method
 * passing its pattern to the one private formatter.
 */
package com.ixdavo.infuneye.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats epoch milliseconds in the device's time zone.
 */
public class DateTimeUtil {

    /**
     * A new SimpleDateFormat is built on each call, so no formatter is shared between threads, and
     * the device's default time zone applies.
     */
    private static String format(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    /** yyyy-MM-dd */
    public static String getDays(long time) {
        return format("yyyy-MM-dd", time);
    }

    /** MM-dd */
    public static String getMonthDay(long time) {
        return format("MM-dd", time);
    }

    /** yyyy-MM-dd HH:mm */
    public static String getDate(long time) {
        return format("yyyy-MM-dd HH:mm", time);
    }

    /** yyyy-MM-dd HH:mm:ss */
    public static String getDateTime(long time) {
        return format("yyyy-MM-dd HH:mm:ss", time);
    }

    /** MM-dd HH:mm */
    public static String getMinute(long time) {
        return format("MM-dd HH:mm", time);
    }
}
