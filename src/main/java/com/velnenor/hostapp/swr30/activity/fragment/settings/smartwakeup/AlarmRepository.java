package com.velnenor.hostapp.swr30.activity.fragment.settings.smartwakeup;

import java.util.List;

/**
 * A repository that manages scheduled alarms.
 */
public interface AlarmRepository {

    /**
     * Returns all scheduled alarms.
     * @return A list of scheduled alarms.
     */
    List<AlarmEntry> getAll();

    /**
     * Removes and returns the scheduled alarm denoted by the provided {@code alarmId}.
     * @param alarmId The alarm ID to remove an alarm for.
     * @return The removed alarm, or null if none has the provided ID.
     */
    AlarmEntry removeById(long alarmId);

    /**
     * Replaces all scheduled alarms with the provided {@code alarms}.
     * @param alarms The new {@link AlarmEntry} items.
     */
    void replaceAll(List<AlarmEntry> alarms);
}
