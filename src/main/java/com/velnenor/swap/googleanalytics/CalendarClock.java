/*
 * Gives the batch code wall-clock time in epoch milliseconds, read from a new Calendar on every
 * call.
 */
package com.velnenor.swap.googleanalytics;

import java.util.Calendar;

import com.velnenor.swap.googleanalytics.batch.Clock;

public final class CalendarClock implements Clock {
    @Override
    public final long currentTimeMillis() {
        return Calendar.getInstance().getTimeInMillis();
    }
}
