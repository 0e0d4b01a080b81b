/*
 * Formats a date by a SimpleDateFormat pattern, with a fresh formatter built on each call.
 */
package app.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Date formatting with SimpleDateFormat patterns.
 */
public final class DateFormatter {

    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }
}
