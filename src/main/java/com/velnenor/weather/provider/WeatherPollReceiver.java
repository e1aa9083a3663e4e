/*
 * Sets up, cancels and handles a repeating wake-up alarm broadcast that refreshes weather.
 * schedulePolling and cancelPolling build matching PendingIntents from the same request code and
 * action, so cancel removes the alarm that schedule registered. onReceive refreshes the provider
 * only for that action, at most once per five minutes, using a static timestamp shared by all
 * receiver instances.
 */
package com.velnenor.weather.provider;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Broadcast receiver to poll weather data.
 */
public class WeatherPollReceiver extends BroadcastReceiver {

    private static final Class logClass = WeatherPollReceiver.class;
    private final WeatherProvider provider;
    private static long lastPollTime;

    public WeatherPollReceiver(WeatherProvider provider) {
        super();
        this.provider = provider;
    }

    public static void cancelPolling(Context context) {
        PendingIntent pendingIntent = createPollIntent(context);
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(
                pendingIntent);
    }

    public static void schedulePolling(Context obj, long whenMillis) {
        // The first alarm fires at wall-clock time whenMillis, then repeats inexactly about every
        // hour (3600000 ms), and RTC_WAKEUP wakes the device.
        PendingIntent pendingIntent = createPollIntent(obj);
        ((AlarmManager) obj.getSystemService(Context.ALARM_SERVICE))
                .setInexactRepeating(AlarmManager.RTC_WAKEUP, whenMillis, 3600000L,
                        pendingIntent);
    }

    private static PendingIntent createPollIntent(Context context) {
        return PendingIntent.getBroadcast(context, 56487,
                new Intent("com.velnenor.hostapp.swr30.intent.POLL_WEATHER"),
                PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @Override
    public void onReceive(Context paramContext, Intent paramIntent) {
        StringBuilder str = new StringBuilder().append("onReceive: ");
        str.append(paramIntent.getAction());
        if ("com.velnenor.hostapp.swr30.intent.POLL_WEATHER".equals(paramIntent.getAction()) == true) {
            // The throttle is 300000 ms, or five minutes: a poll 4 minutes after the last one is
            // ignored, while one at 6 minutes refreshes.
            if (System.currentTimeMillis() - this.lastPollTime > 300000L) {
                this.lastPollTime = System.currentTimeMillis();
                try {
                    this.provider.refresh();
                } catch (NoDataException localNoDataException) {
                    // Nothing to refresh
                }
            }
        }
    }
}
