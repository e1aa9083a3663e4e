package com.velnenor.hostapp.activitytracking;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Requests to sync data with the SWR30 at a specified interval.
 */
public class ActivityDataRequestReceiver extends BroadcastReceiver {

    /** The interval at which data is checked for on the SWR30, once per hour. */
    private static final int SYNC_DATA_INTERVAL = 1000 * 60 * 60;

    /** The action that will trigger this to sync data. */
    private static final String POLL_ACTIVITY_DATA_ACTION =
            "com.velnenor.hostapp.swr30.intent.action.POLL_ACTIVITY_DATA";

    /** The request code that will be used for the pending intent. */
    private static final int APP_WIDE_REQ_CODE = 74567645;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (POLL_ACTIVITY_DATA_ACTION.equals(intent.getAction())
                || "com.velnenor.smartwear.action.FORCE_REFRESH".equals(intent.getAction())) {
            // Cancelling and rescheduling around the poll restarts the hourly cycle, so a forced
            // refresh pushes the next automatic poll a full hour away.
            cancelPolling(context);
            ((AppComponentProvider) context.getApplicationContext()).getActivityController().notifyCompletionListeners();
            schedulePolling(context);
        }
    }

    /**
     * The same request code and matching intent replace any existing alarm. The first run is one
     * interval, 3,600,000 ms, from now.
     */
    public static void schedulePolling(Context context) {
        Intent intent = createPollIntent(context);
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).setInexactRepeating(
              AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + SYNC_DATA_INTERVAL,
              SYNC_DATA_INTERVAL, PendingIntent.getBroadcast(context, APP_WIDE_REQ_CODE, intent,
              PendingIntent.FLAG_UPDATE_CURRENT));
    }

    public static void cancelPolling(Context context) {
        Intent intent = createPollIntent(context);
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(
              PendingIntent.getBroadcast(
                    context, APP_WIDE_REQ_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT));
    }

    private static Intent createPollIntent(Context context) {
        Intent intent = new Intent(context, ActivityDataRequestReceiver.class);
        intent.setAction(POLL_ACTIVITY_DATA_ACTION);
        // Component, action and data together make the intent's identity, so cancelPolling matches
        // the alarm schedulePolling set. Keep all three unchanged.
        intent.setData(Uri.fromParts("activitydatapoller", "SWR30", "activitydata"));
        return intent;
    }
}
