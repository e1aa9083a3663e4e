/*
 * Supplies the rows that the AlarmDatabaseHelper base class puts into the alarm database: one
 * alarm row and two device-alarm rows, both for device_id 1.
 */
package com.velnenor.hostapp.swr30.activity.fragment.settings.smartwakeup.database;

import android.content.ContentValues;
import android.content.Context;

import com.velnenor.smartwakeup.library.helper.AlarmDatabaseHelper;

/**
 * Seed values for the SmartWakeUp module.
 */
public final class SmartWakeUpAlarmSeeder extends AlarmDatabaseHelper {

    public SmartWakeUpAlarmSeeder(Context context) {
        super(context);
    }

    @Override
    public final ContentValues[] getAlarmValues() {
        // A single alarm entry, with only its name column set.
        ContentValues alarm = new ContentValues();
        alarm.put("name", "SmartBand");
        return new ContentValues[]{ alarm };
    }

    @Override
    public final ContentValues[] getDeviceValues() {
        ContentValues deviceAlarm1 = new ContentValues();
        // Two slots, alarm_index 0 and 1, both start disabled with a smart_interval of 30. They
        // differ in alarm_index, in hour (7 and 9) and in the repeat bitmask.
        deviceAlarm1.put("alarm_index", 0);
        deviceAlarm1.put("enabled", 0);
        deviceAlarm1.put("hour", 7);
        deviceAlarm1.put("minute", 0);
        deviceAlarm1.put("repeat", 62);
        deviceAlarm1.put("smart_interval", 30);
        deviceAlarm1.put("device_id", 1);

        ContentValues deviceAlarm2 = new ContentValues();
        deviceAlarm2.put("alarm_index", 1);
        deviceAlarm2.put("enabled", 0);
        deviceAlarm2.put("hour", 9);
        deviceAlarm2.put("minute", 0);
        deviceAlarm2.put("repeat", 65);
        deviceAlarm2.put("smart_interval", 30);
        deviceAlarm2.put("device_id", 1);

        return new ContentValues[]{ deviceAlarm1, deviceAlarm2 };
    }

}
