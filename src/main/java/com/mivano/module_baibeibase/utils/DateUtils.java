/*
 * Checks a timestamp against the device's current local date.
 */
package com.mivano.module_baibeibase.utils;

import java.util.Calendar;

public final class DateUtils {

    private DateUtils() {
    }

    /**
     * Whether the epoch millis fall on today's local date.
     */
    public static boolean isToday(long timeMillis) {
        Calendar now = Calendar.getInstance();
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(timeMillis);
        // Compares year and day-of-year in the default time zone, so 23:59 and 00:01 of the next
        // day count as different days.
        return now.get(Calendar.YEAR) == time.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == time.get(Calendar.DAY_OF_YEAR);
    }
}
