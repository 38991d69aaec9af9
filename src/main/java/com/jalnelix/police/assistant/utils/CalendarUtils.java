package com.jalnelix.police.assistant.utils;

/**
 * Date arithmetic.
 */
public class CalendarUtils {
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    /**
     * Whether fewer than the given number of days have passed since time (epoch milliseconds).
     */
    public static boolean isTimeValid(long time, int days) {
        return System.currentTimeMillis() - time < days * DAY_MILLIS;
    }
}
