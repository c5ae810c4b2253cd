// Replacement of RxTool's RxKit RxTimeTool (com.tamsiree.rxkit), written for this project: only the members the app calls.
package com.tamsiree.rxkit;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class RxTimeTool {
    public static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private RxTimeTool() {
    }

    private static SimpleDateFormat defaultFormat() {
        return new SimpleDateFormat(DEFAULT_PATTERN, Locale.getDefault());
    }

    public static String milliseconds2String(long milliseconds) {
        return milliseconds2String(milliseconds, defaultFormat());
    }

    public static String milliseconds2String(long milliseconds, DateFormat format) {
        return format.format(new Date(milliseconds));
    }

    /** Returns -1 when the text doesn't match the pattern. */
    public static long string2Milliseconds(String time) {
        return string2Milliseconds(time, defaultFormat());
    }

    public static long string2Milliseconds(String time, DateFormat format) {
        Date date = string2Date(time, format);
        return date == null ? -1 : date.getTime();
    }

    public static Date string2Date(String pattern, String time) {
        return string2Date(time, new SimpleDateFormat(pattern, Locale.getDefault()));
    }

    private static Date string2Date(String time, DateFormat format) {
        if (time == null) return null;
        try {
            return format.parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String date2String(Date date, DateFormat format) {
        return format.format(date);
    }

    public static String simpleDateFormat(String pattern, Date date) {
        return date2String(date, new SimpleDateFormat(pattern, Locale.getDefault()));
    }

    public static long getCurTimeMills() {
        return System.currentTimeMillis();
    }

    public static String getCurTimeString() {
        return milliseconds2String(getCurTimeMills());
    }

    public static String getCurTimeString(DateFormat format) {
        return milliseconds2String(getCurTimeMills(), format);
    }

    public static String getCurrentDateTime(String pattern) {
        return getCurTimeString(new SimpleDateFormat(pattern, Locale.getDefault()));
    }

    public static String getYestoryDate(String pattern) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, -1);
        return simpleDateFormat(pattern, calendar.getTime());
    }

    /** Whole units from now until time (negative once time has passed). */
    public static long getIntervalByNow(String time, RxConstTool.TimeUnit unit, DateFormat format) {
        // Unlike RxKit, which returns the absolute difference, this stub keeps the sign of time
        // minus now.
        return (string2Milliseconds(time, format) - getCurTimeMills()) / unit.millis;
    }
}
