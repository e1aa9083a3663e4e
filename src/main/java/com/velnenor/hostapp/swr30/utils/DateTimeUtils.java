package com.velnenor.hostapp.swr30.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.format.DateUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class DateTimeUtils {

    private static SimpleDateFormat weekdayFormat = new SimpleDateFormat("EE");
    private static DateFormat timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT);
    private static DateFormat cachedDateFormat;


    /**
     * Converts milliseconds to epoch seconds taking into account time zones.
     * @param millis the milliseconds.
     * @return the epoch seconds.
     */
    public static int toEpochSeconds(long millis) {
        // Adds the zone offset, so the result counts local wall-clock seconds. At UTC+1, millis 0
        // gives 3600.
        return (int) ((millis + TimeZone.getDefault().getOffset(millis)) / 1000);
    }

    /**
     * Converts epoch seconds to milliseconds taking into account time zones.
     * @param epochSeconds the epoch seconds.
     * @return the milliseconds.
     */
    public static long epochSecondsToMillis(int epochSeconds) {
        final Date now = new Date();
        // Subtracts the offset in force now, not at the given instant. A round trip with
        // toEpochSeconds matches only when both offsets are equal.
        return epochSeconds * 1000L - TimeZone.getDefault().getOffset(now.getTime());
    }

    /**
     * Formats a time, based on the specified hour and minute. The time format will be 24-hour
     * or 12-hour, depending on the locale settings.
     *
     * @param context The Android context to use to obtain time format information.
     * @param hour The 24-hour value of the hour.
     * @param minute The minute of the hour.
     * @return The formatted time.
     */
    public static String formatTime(Context context, int hour, int minute) {
        String formatedTime;
        // Only hour and minute reach the output. The lenient Calendar rolls hour 25 into the next
        // day, shown as 1.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        if (android.text.format.DateFormat.is24HourFormat(context)) {
            // The skeleton yields the locale's field order and separators, for example "13:05" or
            // "1:05 PM".
            formatedTime = new SimpleDateFormat(android.text.format.DateFormat.getBestDateTimePattern(
                    Locale.getDefault(), "HHmm")).format(c.getTime());
        } else {
            formatedTime = new SimpleDateFormat(android.text.format.DateFormat.getBestDateTimePattern(
                    Locale.getDefault(), "hhmma")).format(c.getTime());
        }
        return formatedTime;
    }

    @SuppressLint("SimpleDateFormat")
    private static synchronized DateFormat getDateFormatWithoutYear() {
        // Built once per process, so later locale changes are not picked up.
        if (cachedDateFormat == null) {
            DateFormat format = DateFormat.getDateInstance(DateFormat.SHORT);
            try {
                String pattern = ((SimpleDateFormat) format).toPattern();
                // Drops year fields with one adjacent separator on each side: "M/d/yy" becomes
                // "M/d" and "dd.MM.yyyy" becomes "dd.MM".
                pattern = pattern.replaceAll("\\W?[Yy]+\\W?", "");
                cachedDateFormat = new SimpleDateFormat(pattern);
            } catch (ClassCastException e) {
                // Unlikely, but in case it occurs, use the default format instead.
                cachedDateFormat = format;
            }
        }
        return cachedDateFormat;
    }

    /**
     * Checks if 24-hour date/time format is used.
     *
     * @param context The Android context
     * @return true, if 24-hour format is used
     */
    public static boolean is24HourFormat(Context context) {
        return android.text.format.DateFormat.is24HourFormat(context);
    }

    /**
     * Formats a date relative to today's date.
     *
     * @param date The date as the time from epoch in milliseconds
     * @return The formatted date string
     */
    public static synchronized String formatRelativeDate(long date) {
        // Synchronized because the shared DateFormat instances are not thread-safe. Today shows
        // only the time; the past week shows the weekday.
        String formatedDate;
        long now = System.currentTimeMillis();
        // 604,800,000 ms, which still fits in an int.
        long DAYS_7_MILLISECONDS = 7 * 24 * 60 * 60 * 1000;
        if (DateUtils.isToday(date)) {
            formatedDate = timeFormat.format(date);
        } else if ((now - date) < DAYS_7_MILLISECONDS) {
            formatedDate = weekdayFormat.format(date);
        } else {
            formatedDate = getDateFormatWithoutYear().format(date);
        }
        return formatedDate;
    }
}
