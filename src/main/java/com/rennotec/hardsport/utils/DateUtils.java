/*
 * Turns a Date into yyyy-MM-dd or yyyy-MM text after moving it by days, weeks or months, and
 * counts whole days between two yyyy-MM-dd strings. The offset helpers share format, which adds to
 * one Calendar field and formats in the default time zone.
 */
package com.rennotec.hardsport.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** Dates as yyyy-MM-dd (months as yyyy-MM). */
public class DateUtils {

    /** Whole days from start to end (yyyy-MM-dd); negative when end comes first. */
    public static int daysBetween(String start, String end) throws ParseException {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // Parsing both dates in UTC keeps every day exactly 86400000 ms, so a daylight-saving
        // change cannot shorten one; 2024-03-01 to 2024-03-04 gives 3.
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return (int) ((f.parse(end).getTime() - f.parse(start).getTime()) / 86400000L);
    }

    /** The day offset days from date (-1 the day before). */
    public static String getBeforeDate(Date date, int offset) {
        return format(date, Calendar.DAY_OF_MONTH, offset, "yyyy-MM-dd");
    }

    /** The Monday of the week offset weeks from date's week. */
    public static String dayToOffsetWeekDates(Date date, int offset) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // DAY_OF_WEEK runs from Sunday 1 to Saturday 7, so (d + 5) % 7 is the number of days since
        // Monday: Wednesday (4) steps back 2, and Sunday (1) steps back 6.
        c.add(Calendar.DAY_OF_MONTH, -((c.get(Calendar.DAY_OF_WEEK) + 5) % 7));
        return format(c.getTime(), Calendar.WEEK_OF_YEAR, offset, "yyyy-MM-dd");
    }

    /** The month offset months from date's month. */
    public static String dayToOffsetMonthDate(Date date, int offset) {
        return format(date, Calendar.MONTH, offset, "yyyy-MM");
    }

    private static String format(Date date, int field, int offset, String pattern) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(field, offset);
        return new SimpleDateFormat(pattern, Locale.US).format(c.getTime());
    }
}
