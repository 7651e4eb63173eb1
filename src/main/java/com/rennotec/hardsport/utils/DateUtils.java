package com.rennotec.hardsport.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** Day and month arithmetic. */
public class DateUtils {

    /** Whole days from earlier to later, both yyyy-MM-dd. */
    public static int daysBetween(String earlier, String later) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return (int) ((format.parse(later).getTime() - format.parse(earlier).getTime()) / 86400000L);
    }

    /** The day offsetDays from date, as yyyy-MM-dd. */
    public static String getBeforeDate(Date date, int offsetDays) {
        return offset(date, Calendar.DAY_OF_MONTH, offsetDays, "yyyy-MM-dd");
    }

    /** The month offsetMonths from date's, as yyyy-MM. */
    public static String dayToOffsetMonthDate(Date date, int offsetMonths) {
        return offset(date, Calendar.MONTH, offsetMonths, "yyyy-MM");
    }

    private static String offset(Date date, int field, int amount, String pattern) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(field, amount);
        return new SimpleDateFormat(pattern, Locale.US).format(calendar.getTime());
    }
}
