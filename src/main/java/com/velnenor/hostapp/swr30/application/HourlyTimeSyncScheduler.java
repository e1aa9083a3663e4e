/*
 * Keeps the accessory's clock in step with the phone. start registers a receiver for time and
 * timezone changes and for its own hourly_time_sync broadcast, and sets an inexact repeating
 * RTC_WAKEUP alarm that sends that broadcast; stop undoes both. TimeChangeReceiver turns each
 * broadcast into a syncTime call. The registered flag, used only in the synchronized methods,
 * makes a repeated start or stop a no-op, keeping register and unregister paired.
 */
package com.velnenor.hostapp.swr30.application;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.velnenor.hostapp.swr30.accessory.AccessoryController;

public class HourlyTimeSyncScheduler {
    private final Context context;
    final AccessoryController accessory;

    private boolean registered;

    private static final Class<HourlyTimeSyncScheduler> ownerClass = HourlyTimeSyncScheduler.class;

    private BroadcastReceiver timeChangeReceiver = new TimeChangeReceiver(this);

    public HourlyTimeSyncScheduler(Context context, AccessoryController accessory) {
        this.context = context;
        this.accessory = accessory;
    }

    /**
     * Called by both start and stop; the intents match by action and request code 0, so the
     * PendingIntent built in stop cancels the alarm set in start.
     */
    private PendingIntent createSyncPendingIntent() {
        Intent syncIntent = new Intent("hourly_time_sync");
        return PendingIntent.getBroadcast(context, 0, syncIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public final synchronized void start() {
        if (!registered) {
            // Register for time set and timezone change as well as our own alarms
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_TIME_CHANGED);
            filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
            filter.addAction("hourly_time_sync");
            context.registerReceiver(timeChangeReceiver, filter);

            // Schedule the repeating alarm that will trigger hourly time syncs
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            PendingIntent pendingIntent = createSyncPendingIntent();
            // First sync about one hour after start, e.g. start at 10:00 gives the first alarm
            // near 11:00 and later ones roughly hourly.
            long firstSyncTime = System.currentTimeMillis() + AlarmManager.INTERVAL_HOUR;
            alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, firstSyncTime, AlarmManager.INTERVAL_HOUR, pendingIntent);

            registered = true;
        }
    }

    public final synchronized void stop() {
        if (registered) {
            // Unregister the intent receiver
            context.unregisterReceiver(timeChangeReceiver);

            // Cancel the repeating alarm that does hourly time sync
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            PendingIntent pendingIntent = createSyncPendingIntent();
            alarmManager.cancel(pendingIntent);

            registered = false;
        }
    }
}
