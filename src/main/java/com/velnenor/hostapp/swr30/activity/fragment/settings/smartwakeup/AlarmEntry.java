package com.velnenor.hostapp.swr30.activity.fragment.settings.smartwakeup;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Represents an alarm saved in a {@link AlarmRepository} to keep track of
 * alarms scheduled via an {@link AlarmScheduler}.
 */
public final class AlarmEntry {
    /**
     * The date format used when formatting an entry as a string.
     */
    private final DateFormat dateFormat;

    /**
     * A unique ID to identify the alarm.
     */
    final long alarmId;

    /**
     * The wall time to trigger the alarm at.
     */
    final long alarmTime;

    public AlarmEntry(long alarmId, long alarmTime) {
        // A short date and time format in the default locale, used only by toString.
        dateFormat = SimpleDateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT);
        this.alarmId = alarmId;
        this.alarmTime = alarmTime;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality uses only the ID, so two entries with the same ID but different times count as
        // one alarm.
        return obj instanceof AlarmEntry && ((AlarmEntry) obj).alarmId == alarmId;
    }

    @Override
    public final int hashCode() {
        // This is consistent with equals, because equal IDs give the same decimal string and so
        // the same hash.
        return String.valueOf(alarmId).hashCode();
    }

    @Override
    public final String toString() {
        return String.format("%s{id=%d, alarmTime=%s}",
                getClass().getSimpleName(),
                alarmId,
                dateFormat.format(new Date(alarmTime)));
    }
}
