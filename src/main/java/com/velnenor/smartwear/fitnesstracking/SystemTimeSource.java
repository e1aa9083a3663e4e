/*
 * Clock that returns the current wall-clock time in epoch milliseconds, read through Calendar.
 */
package com.velnenor.smartwear.fitnesstracking;

import java.util.Calendar;

import com.velnenor.smartwear.fitnesstracking.localstorage.Clock;

public final class SystemTimeSource implements Clock {

    @Override
    public final long now() {
        return Calendar.getInstance().getTimeInMillis();
    }
}
