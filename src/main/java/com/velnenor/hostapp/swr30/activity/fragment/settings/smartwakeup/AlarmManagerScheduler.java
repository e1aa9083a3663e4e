/*
 * Turns AlarmEntry records into exact wake-up alarms in the system AlarmManager and removes them
 * again. Both methods get their PendingIntent from
 * ScheduledOnceAlarmBroadcastReceiver.buildCancelIntent, so a fired alarm delivers that receiver's
 * cancel broadcast for the entry's ID.
 */
package com.velnenor.hostapp.swr30.activity.fragment.settings.smartwakeup;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;

import java.util.Date;

/**
 * Schedules alarms with the Android {@link AlarmManager}.
 */
public class AlarmManagerScheduler implements AlarmScheduler {
    private static final Class<AlarmManagerScheduler> selfClass = AlarmManagerScheduler.class;

    private Context context;

    public AlarmManagerScheduler(Context context) {
        this.context = context;
    }

    @Override
    public final void cancel(AlarmEntry entry) {
        // Built from the same action, data and request code as in schedule, so AlarmManager
        // matches it to the pending alarm and removes it.
        PendingIntent p = ScheduledOnceAlarmBroadcastReceiver.buildCancelIntent(context, entry.alarmId);
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(p);
    }

    @Override
    public final void schedule(AlarmEntry entry) {
        PendingIntent p = ScheduledOnceAlarmBroadcastReceiver.buildCancelIntent(context, entry.alarmId);
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).setExact(
                AlarmManager.RTC_WAKEUP, entry.alarmTime, p);
        Object[] logArgs = { entry.alarmId, new Date(entry.alarmTime) };
    }
}
