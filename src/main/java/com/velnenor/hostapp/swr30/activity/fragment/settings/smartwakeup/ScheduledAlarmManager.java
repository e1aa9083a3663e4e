package com.velnenor.hostapp.swr30.activity.fragment.settings.smartwakeup;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Reschedules pending alarms.
 */
public class ScheduledAlarmManager {
    private static final Class<?> selfClass = ScheduledAlarmManager.class;

    /**
     * The repository containing the scheduled alarms.
     */
    public AlarmRepository repository;

    /**
     * Schedules alarms on the Android OS.
     */
    public AlarmScheduler scheduler;

    /**
     * Constructs a new alarm manager.
     * @param repository The repository containing the scheduled alarms.
     * @param scheduler The scheduler to dispatch scheduled alarms to.
     */
    public ScheduledAlarmManager(AlarmRepository repository, AlarmScheduler scheduler) {
        this.repository = repository;
        this.scheduler = scheduler;
    }

    /**
     * Goes through the underlying {@code repository} and reschedules all alarms.
     * @see AlarmManagerScheduler
     */
    public final void rescheduleAll() {
        // Each entry is cancelled before it is scheduled again, which clears any earlier
        // registration for the same ID. After a reboot this puts back the registrations the system
        // dropped.
        for (AlarmEntry alarm : repository.getAll()) {
            scheduler.cancel(alarm);
            scheduler.schedule(alarm);
        }
    }

    /**
     * Test the internal repository for a requested {@code alarmId} being scheduled.
     * @param alarmId The ID to look for.
     * @return {@code true} if an alarm with the exact ID is found, {@code false} otherwise.
     */
    public final boolean isScheduled(long alarmId) {
        // Only the ID is compared; the alarm time is ignored. This scans the whole repository on
        // every call.
        for (AlarmEntry alarm : repository.getAll()) {
            if (alarm.alarmId == alarmId) {
                return true;
            }
        }
        return false;
    }

    /**
     * Collects all expired {@link AlarmEntry} items of the internal repository and returns them in a list.
     * @return A list of expired alarm entries.
     */
    public final List<AlarmEntry> removeExpired() {
        // Expired entries are returned in repository order. An empty repository gives an empty
        // list.
        List<AlarmEntry> all = repository.getAll();
        List<AlarmEntry> entries = new ArrayList<>();
        new StringBuilder("All alarms before removal of expired: ").append(all);
        for (AlarmEntry alarm : all) {
            Object[] logArgs = new Object[2];
            logArgs[0] = alarm.alarmId;
            logArgs[1] = new Date(alarm.alarmTime);
            // An alarm is expired only when its time is strictly earlier than now. The current
            // time is read again for each entry.
            if (alarm.alarmTime < System.currentTimeMillis()) {
                new StringBuilder("Alarm deemed expired: ").append(alarm);
                repository.removeById(alarm.alarmId);
                entries.add(alarm);
            }
        }
        new StringBuilder("All alarms after removal of expired: ").append(repository.getAll());
        return entries;
    }
}
