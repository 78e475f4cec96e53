package com.ixdavo.infuneye.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Times of IM messages and invitations.
 */
public class DateHelper {

    /** Now, in milliseconds. */
    public static long getUnixTime() {
        return System.currentTimeMillis();
    }

    /** seconds since the epoch, as text, formatted with pattern. */
    public static String timeStamp2Date(String seconds, String pattern) {
        // Null or empty text gives an empty string; other text that is not a whole number still
        // throws NumberFormatException.
        if (seconds == null || seconds.isEmpty()) {
            return "";
        }
        // Seconds times 1000 gives the milliseconds Date takes: "1500000000" becomes
        // 1500000000000.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(Long.parseLong(seconds) * 1000L));
    }

    /** A message time in seconds: the time today, "昨天" yesterday, else the date. */
    public static String getTimeStrForIm(long time) {
        // time is in seconds, not the milliseconds DateTimeUtil takes.
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time * 1000L);
        Calendar now = Calendar.getInstance();
        if (then.get(Calendar.YEAR) == now.get(Calendar.YEAR)) {
            // Days are compared within one calendar year only, so 31 December seen on 1 January
            // gets the full date, not "昨天".
            int days = now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR);
            if (days == 0) {
                return new SimpleDateFormat("HH:mm", Locale.CHINA).format(then.getTime());
            }
            if (days == 1) {
                return "昨天";
            }
            return new SimpleDateFormat("MM-dd", Locale.CHINA).format(then.getTime());
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(then.getTime());
    }
}
