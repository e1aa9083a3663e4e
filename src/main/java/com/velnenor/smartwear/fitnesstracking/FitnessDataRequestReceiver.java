/*
 * Drives an hourly poll cycle. schedulePoll sets a one-shot RTC_WAKEUP alarm an hour ahead, and
 * that alarm broadcasts the poll action to this receiver. onReceive then cancels any pending
 * alarm, notifies the FitnessTracker's completion listeners, and schedules the next alarm. A
 * force-refresh broadcast runs the same cycle early and restarts the hour.
 */
package com.velnenor.smartwear.fitnesstracking;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the fitness data poll alarm and notifies the completion listeners of the
 * {@link FitnessTracker}.
 *
 * @see FitnessTracker
 */
public class FitnessDataRequestReceiver extends BroadcastReceiver {
    private static final Class<FitnessDataRequestReceiver> CLASS =
            FitnessDataRequestReceiver.class;

    /**
     * One hour in milliseconds: 60 * 60 * 1000 = 3,600,000.
     */
    private static final int FITNESS_SCHEDULE_ALARM_PERIOD = 60 * 60 * 1000;
    private static final String FITNESS_TRACKER_POLL_ACTION =
            "com.velnenor.smartwear.fitnesstracking.action.POLL_FITNESS_DATA";

    /**
     * Schedules a fitness poll
     *
     * @see #cancelPoll
     * @param context the application context to use
     */
    public static void schedulePoll(Context context) {
        Intent intent = createPollIntent(context);
        AlarmManager alarmManager =
                (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // This is a single alarm, not a repeating one; onReceive schedules the next alarm after
        // each run. A PendingIntent with the same request code and intent replaces any alarm still
        // pending instead of adding a second one.
        alarmManager.set(AlarmManager.RTC_WAKEUP,
                System.currentTimeMillis() + FITNESS_SCHEDULE_ALARM_PERIOD,
                PendingIntent.getBroadcast(context, 74567645, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT));
    }

    /**
     * Cancels a fitness poll
     *
     * @see #schedulePoll
     * @param context the application context to use
     */
    public static void cancelPoll(Context context) {
        Intent intent = createPollIntent(context);
        AlarmManager alarmManager =
                (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Builds the same PendingIntent as schedulePoll, with the same request code, component and
        // action, so cancel matches the scheduled alarm.
        alarmManager.cancel(
                PendingIntent.getBroadcast(context, 74567645, intent, PendingIntent.FLAG_UPDATE_CURRENT));
    }

    private static Intent createPollIntent(Context context) {
        // The explicit component plus the action is what onReceive checks before it polls.
        Intent intent = new Intent(context, FitnessDataRequestReceiver.class);
        intent.setAction(FITNESS_TRACKER_POLL_ACTION);
        return intent;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        new StringBuilder("onReceive: ").append(intent);
        if (FITNESS_TRACKER_POLL_ACTION.equals(intent.getAction())
                || "com.velnenor.smartwear.action.FORCE_REFRESH".equals(intent.getAction())) {
            // Cancelling first means that after a force refresh, the next poll comes a full hour
            // from now.
            cancelPoll(context);
            // The tracker is fetched from the application context's getSystemService under a
            // custom service name.
            FitnessTracker tracker =
                    (FitnessTracker) context.getApplicationContext().getSystemService(
                            "swap_feature_fitness_tracking");
            tracker.notifyCompletionListeners();
            schedulePoll(context);
        }
    }
}
