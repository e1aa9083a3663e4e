package com.velnenor.hostapp.swr30.activity.fragment.settings.smartwakeup;

/**
 * Schedules alarms for execution.
 */
public interface AlarmScheduler {

    /**
     * Cancels scheduling of the provided {@code alarm}.
     * @param alarm The alarm to cancel from scheduling.
     */
    void cancel(AlarmEntry alarm);

    /**
     * Schedules the provided {@code alarm} to be fired at the configured time.
     * @param alarm The alarm to schedule.
     */
    void schedule(AlarmEntry alarm);
}
