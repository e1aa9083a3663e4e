/*
 * Reacts to a config message carrying an id list by resolving each id to an alarm through a
 * SmartWakeUpAlarmManager built for that message. For each one-shot alarm it removes the stored
 * entry, cancels that entry's schedule and disables the alarm. Ids that resolve to no alarm, and
 * alarms whose repeat value is nonzero, are skipped. After the whole list is processed the
 * controller is told once that settings changed.
 */
package com.velnenor.hostapp.swr30.application.handler;

import android.content.Context;

import com.velnenor.hostapp.swr30.accessory.Accessory;
import com.velnenor.hostapp.swr30.accessory.AccessoryController;
import com.velnenor.hostapp.swr30.accessory.MessageListener;
import com.velnenor.hostapp.swr30.activity.fragment.settings.smartwakeup.AlarmEntry;
import com.velnenor.hostapp.swr30.activity.fragment.settings.smartwakeup.ScheduledAlarmManager;
import com.velnenor.hostapp.swr30.activity.fragment.settings.smartwakeup.SmartWakeUpAlarmManager;
import com.velnenor.hostapp.swr30.proto.Config;
import com.velnenor.hostapp.swr30.proto.IdListMessage;
import com.velnenor.smartwakeup.library.alarm.SmartWakeUpAlarm;

public final class AlarmSyncHandler implements MessageListener {

    private final AccessoryController alarmHandler;
    private final ScheduledAlarmManager alarmSettings;
    private final Context context;
    private final Accessory accessoryManager;

    public AlarmSyncHandler(Context context, ScheduledAlarmManager alarmSettings, Accessory accessoryManager, AccessoryController alarmHandler) {
        this.context = context;
        this.alarmSettings = alarmSettings;
        this.accessoryManager = accessoryManager;
        this.alarmHandler = alarmHandler;
    }

    @Override
    public final void onMessage(Config message) {
        if (message.hasBrightnessConfig()) {
            IdListMessage value = message.brightnessConfig_;

            // A fresh manager is built for every message from the same context, settings and
            // accessory held by this handler.
            SmartWakeUpAlarmManager alarmManager = new SmartWakeUpAlarmManager(context, alarmSettings, accessoryManager);
            for (int index = 0; index < value.ids.size(); index++) {
                SmartWakeUpAlarm alarm = alarmManager.getAlarmByIndex(value.ids.get(index));
                if (alarm == null) {
                    continue;
                }

                // Only disables non recurring alarms
                if (alarm.repeat == 0) {
                    ScheduledAlarmManager settings = alarmSettings;
                    long rowId = alarm.rowId;
                    // Only an entry that was actually removed gets cancelled; when no stored row
                    // matches, nothing is cancelled but the alarm is still disabled below.
                    AlarmEntry entry = settings.repository.removeById(rowId);
                    if (entry != null) {
                        settings.scheduler.cancel(entry);
                    }
                    alarmManager.disableAlarmById(alarm.rowId);
                }
            }

            // Runs once per message after the loop, even for an empty list or when no alarm was
            // disabled.
            alarmHandler.notifySettingsChanged();
        }
    }
}
