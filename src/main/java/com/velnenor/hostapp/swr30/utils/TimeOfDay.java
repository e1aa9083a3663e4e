package com.velnenor.hostapp.swr30.utils;

import android.content.Context;

import java.io.Serializable;

/**
 * Small class that can represent time of day in hours and minutes.
 */
public final class TimeOfDay implements Serializable {
    /**
     * The hour in 24 hour deviation.
     */
    public int hour;

    /**
     * The minute in the hour.
     */
    public int minute;

    /**
     * Creates an instance of TimeOfDay.
     *
     * @param hour the hour in 24 hour deviation.
     * @param minute the minute of the hour.
     */
    public TimeOfDay(int hour, int minute) {
        // No range check. Formatting goes through a lenient Calendar, so hour 24 prints as
        // midnight and minute 60 rolls into the next hour.
        this.hour = hour;
        this.minute = minute;
    }

    /**
     * Formats a time, based on the specified hour and minute.
     *
     * @param context The Android context to use to obtain time format information.
     * @return The formatted time.
     */
    public final String format(Context context) {
        return DateTimeUtils.formatTime(context, hour, minute);
    }
}
