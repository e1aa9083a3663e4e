package com.velnenor.hostapp.swr30.activity.fragment.settings.smartwakeup;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.velnenor.hostapp.swr30.accessory.Accessory;
import com.velnenor.hostapp.swr30.accessory.AccessoryController;
import com.velnenor.smartwear.hostapp.locator.SystemServices;

import java.util.List;

/**
 * A broadcast receiver catching intents that are used for cancelling alarms.
 */
public class ScheduledOnceAlarmBroadcastReceiver extends BroadcastReceiver {
    /* package */ static final String action = "com.velnenor.hostapp.swr30.intent.action.CANCEL_ONCE_ALARM";

    /* package */ static final String authority = "smartalarm";

    /* package */ static final String packageName = "SWR30";

    /**
     * Clicks on the done view reach onClick below.
     */
    private static final Class<ScheduledOnceAlarmBroadcastReceiver> selfClass = ScheduledOnceAlarmBroadcastReceiver.class;

    private ScheduledAlarmManager alarms;

    private Accessory accessoryManager;
	private AccessoryController accessorySettings;


    /**
     * Extracts the alarm ID from an alarm cancel intent's URI.
     * @param intentUri The intent's URI to extract the alarm ID from.
     * @return The alarm ID.
     */
    private static long parseAlarmId(Uri intentUri) {
        // The alarm ID travels as the URI fragment, as written by buildCancelIntent. A missing or
        // non-numeric fragment yields 0.
        try {
            return Long.parseLong(intentUri.getFragment());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Creates an intent to cancel an alarm with the provided alarm ID.
     * @param context The current context.
     * @param alarmId The alarm ID to cancel.
     * @return A pending intent that you can send.
     */
    public static PendingIntent buildCancelIntent(
            Context context, long alarmId) {
        Intent i = new Intent(context, ScheduledOnceAlarmBroadcastReceiver.class);
        i.setAction(action);
        // The first part is the URI scheme, so alarm 42 gives "smartalarm:SWR30#42". Because the
        // data differs per ID, each alarm gets its own PendingIntent even though the request code
        // is shared.
        i.setData(Uri.fromParts(authority, packageName, String.valueOf(alarmId)));
        // The request code is fixed; only the data URI tells alarms apart. FLAG_UPDATE_CURRENT
        // reuses a matching PendingIntent instead of creating a second one.
        return PendingIntent.getBroadcast(context, 352143444,
                i, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Handles intents notifying of the boot completed action.
     * @param context The current context.
     * @param intent The intent handed to {@link BroadcastReceiver#onReceive}.
     */
    private void handleBootCompleted(Context context, Intent intent) {
        new StringBuilder("Received BOOT_COMPLETE broadcast: ").append(intent);
        // Entries whose time has passed while the device was off are disabled one by one, and the
        // accessory is updated after each one.
        List<AlarmEntry> expired = alarms.removeExpired();
        (new Object[1])[0] = expired.size();
        // Cancel all expired alarms
        SmartWakeUpAlarmManager manager = new SmartWakeUpAlarmManager(context, alarms, accessoryManager);
        for (AlarmEntry alarm : expired) {
            manager.disableAlarmById(alarm.alarmId);
            accessorySettings.notifySettingsChanged();
        }
        // AlarmManager registrations do not survive a reboot, so every remaining repository entry
        // is registered again.
        alarms.rescheduleAll();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    	// The services are looked up on every broadcast, before either branch runs, because both
    	// branches use all three of them.
    	alarms = (ScheduledAlarmManager) SystemServices.getSystemService("SCHEDULED_ALARMS_SERVICE", context);
    	accessoryManager = (Accessory) SystemServices.getSystemService("ACCESSORY_SERVICE", context);
    	accessorySettings = (AccessoryController) SystemServices.getSystemService("ACCESSORY_SETTINGS_SERVICE", context);

        // The action equals the one set by buildCancelIntent, so this branch handles alarms
        // scheduled by AlarmManagerScheduler.
        if (action.equals(intent.getAction())) {
            new StringBuilder("Received CANCEL_ONCE_ALARM broadcast: ").append(intent);
            long alarmId = parseAlarmId(intent.getData());

            // Match managed alarm ID against all scheduled
            if (alarms.isScheduled(alarmId)) {
                SmartWakeUpAlarmManager manager = new SmartWakeUpAlarmManager(context, alarms, accessoryManager);
                manager.disableAlarmById(alarmId);
                accessorySettings.notifySettingsChanged();
            }
        } else if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            handleBootCompleted(context, intent);
        }
    }
}
