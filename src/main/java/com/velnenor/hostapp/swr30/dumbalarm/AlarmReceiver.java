/*
 * Turns alarm broadcasts into Config messages for the accessory, and does nothing while the
 * accessory controller reports stamina mode on. An action ending in .ALARM_ALERT sends an
 * IdListMessage only if the alarm-vibrate preference is on. An action ending in .ALARM_DONE or
 * .ALARM_SNOOZE sends an AlarmAction with DISMISS or SNOOZE through sendAlarmEvent. Matching is by
 * suffix, so the same suffix under any package prefix is handled alike, and any other action is
 * ignored.
 */
package com.velnenor.hostapp.swr30.dumbalarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.velnenor.hostapp.swr30.accessory.Accessory;
import com.velnenor.hostapp.swr30.accessory.AccessoryController;
import com.velnenor.hostapp.swr30.application.SettingsStore;
import com.velnenor.hostapp.swr30.proto.AlarmAction;
import com.velnenor.hostapp.swr30.proto.AlarmActionType;
import com.velnenor.hostapp.swr30.proto.Config;
import com.velnenor.hostapp.swr30.proto.IdListMessage;
import com.velnenor.smartwear.hostapp.locator.SystemServices;

/**
 * Intercepts alarm intents and notifies the accessory. Nothing is sent while stamina mode is
 * enabled.
 */
public class AlarmReceiver extends BroadcastReceiver {

    private static final Class<AlarmReceiver> TAG = AlarmReceiver.class;

    /**
     * Sends an AlarmAction with {@code action} to {@code accessory}.
     *
     * @param accessory
     *            the accessory to send message to.
     * @param action
     *            the action to send.
     */
    private static void sendAlarmEvent(Accessory accessory, AlarmActionType action) {
        // Wraps the action in an AlarmAction inside a Config, the envelope that writeMessage
        // takes.
        AlarmAction alarmAction = AlarmAction.newBuilder()
                .setAction(action)
                .build();
        // Lazily computed initialization check of the built message.
        byte initialized = alarmAction.memoizedIsInitialized;
        boolean isInitialized;
        // A memoized value of -1 means the check has not run yet; it is then stored as 1 and
        // treated as passing, while any value other than 1 throws.
        if (initialized != -1) {
            isInitialized = initialized == 1;
        } else {
            alarmAction.memoizedIsInitialized = 1;
            isInitialized = true;
        }
        if (!isInitialized) {
            throw new com.google.c.q();
        }
        Config config = Config.newBuilder()
                .setAlarmAction(alarmAction)
                .build();

        accessory.writeMessage(config);
        (new Object[1])[0] = action.toString();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String.format("Host app got intent: %s", intent.getAction());

        // The settings store is read only in the alert branch, for the sound-and-vibration option.
        SettingsStore storage = (SettingsStore) SystemServices.getSystemService(
                "PERSISTENT_STORAGE_SERVICE", context);
        // Stamina mode as the accessory settings report it (the stored stamina mode type).
        boolean isInStammina = ((AccessoryController) SystemServices.getSystemService(
                "ACCESSORY_SETTINGS_SERVICE", context)).isStaminaModeOn();
        if (isInStammina) {
            // Alarms are not forwarded to the accessory in stamina mode.
        } else {
            Accessory accessory = (Accessory) SystemServices.getSystemService(
                    "ACCESSORY_SERVICE", context);
            String action = intent.getAction();
            if (action != null) {
                // The suffix tests run in order; an action matching none of the three sends
                // nothing, as does a null action.
                if (action.endsWith(".ALARM_ALERT")) {
                    // Alarm alert.
                    final boolean vibrateEnabled = PreferenceManager
                            .getDefaultSharedPreferences(context).getBoolean(
                                    "preference_alarm_vibrate",
                                    false);
                    // With the alarm-vibrate preference off (its default here is false) an alert
                    // sends nothing to the accessory.
                    if (vibrateEnabled) {
                        final String defaultValue = "vibrate";
                        // The stored option defaults to "vibrate", so with no stored value
                        // onlyVibrate is true; any other stored value sends the message with
                        // enabled false.
                        final boolean onlyVibrate = TextUtils.equals("vibrate",
                                storage.getString("preference_alarm_sound_and_vibration_option",
                                        defaultValue));
                        IdListMessage entry = IdListMessage.newBuilder()
                                .setEnabled(onlyVibrate)
                                .build();
                        // Lazily computed initialization check of the built message.
                        byte initialized = entry.memoizedIsInitialized;
                        boolean isInitialized;
                        // Same memoized check as in sendAlarmEvent: -1 is stored as 1 and passes,
                        // any value other than 1 throws.
                        if (initialized != -1) {
                            isInitialized = initialized == 1;
                        } else {
                            entry.memoizedIsInitialized = 1;
                            isInitialized = true;
                        }
                        if (!isInitialized) {
                            throw new com.google.c.q();
                        }
                        Config config = Config.newBuilder()
                                .setIdListMessage(entry)
                                .build();
                        accessory.writeMessage(config);
                    }
                } else if (action.endsWith(".ALARM_DONE")) {
                    // Alarm done.
                    sendAlarmEvent(accessory, AlarmActionType.DISMISS);
                } else if (action.endsWith(".ALARM_SNOOZE")) {
                    // Alarm snooze.
                    sendAlarmEvent(accessory, AlarmActionType.SNOOZE);
                }
            }
        }
    }
}
