package com.velnenor.smartwakeup.library.alarm;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;

/**
 * Data object representing an alarm in the SWU database.
 */
public class SmartWakeUpAlarm implements Parcelable {

    public static final Parcelable.Creator<SmartWakeUpAlarm> CREATOR = new SmartWakeUpAlarmCreator();

    // Ringing time
    /** The hour of the day for ringing, stored as an int **/
    public int hour;
    /** The minutes of the ringing hour, stored as an int **/
    public int minute;

    // Ringing starting time (ringing time minus the smart interval)
    /** The hour of the day for starting ringing, stored as an int **/
    public int triggerHour;
    /** The minutes of the trigger hour, stored as an int **/
    public int triggerMinute;

    /** Interval for the ringing time, stored as an int (minutes before ringing) **/
    public int smartInterval;

    /** The _ID column **/
    public long rowId;
    /** The repeating schedule for the alarm **/
    public int repeat;
    /** The flag to indicate whether the alarm is enabled (on) or not **/
    public boolean enabled;
    /** Flag to indicate whether or not the alarm has a selectable tone */
    public boolean hasAlarmSignal;
    /** The device's identity **/
    public long deviceId;
    /** The identity of the alarm **/
    public int alarmIndex;

    /**
     * Creates a new instance of this class with the provided values for all fields.
     *
     * @param alarmIndex the unique ID of the alarm, will identify this alarm
     * @param id the ID in the database.
     * @param enabled <code>true</code> to enable the alarm, <code>false</code> to disable it.
     * @param hour the hour of the day for ringing, stored as an int
     * @param minute the minutes of the ringing hour, stored as an int
     * @param smartInterval the interval before ringing, in minutes
     * @param repeat the repeating schedule for the alarm
     * @param deviceId the ID of a device
     * @param hasAlarmSignal false if the alarm does not have a selectable tone, and true otherwise
     *
     */
    public SmartWakeUpAlarm(int alarmIndex, long id, boolean enabled, int hour, int minute, int smartInterval,
                            int repeat, long deviceId, boolean hasAlarmSignal) {
        this.alarmIndex = alarmIndex;
        this.rowId = id;
        this.enabled = enabled;
        this.hour = hour;
        this.minute = minute;
        this.smartInterval = smartInterval;
        this.repeat = repeat;
        this.deviceId = deviceId;
        this.hasAlarmSignal = hasAlarmSignal;

        updateTriggerTime();
    }

    /**
     * Fetches and stores all values for this alarm from the Cursor
     * including enabled, rowId, hour, minute, smartInterval, repeat, deviceId and alarmIndex.
     *
     * @param cursor to fetch values from
     */
    public SmartWakeUpAlarm(Cursor cursor) {
        int columnIndex_id = cursor.getColumnIndexOrThrow("_id");
        int columnIndex_alarmIndex = cursor.getColumnIndexOrThrow("alarm_index");
        int columnIndex_hour = cursor.getColumnIndexOrThrow("hour");
        int columnIndex_minute = cursor.getColumnIndexOrThrow("minute");
        int columnIndex_repeat = cursor.getColumnIndexOrThrow("repeat");
        int columnIndex_smartInterval = cursor.getColumnIndexOrThrow("smart_interval");
        int columnIndex_deviceId = cursor.getColumnIndexOrThrow("device_id");
        int columnIndex_hasAlarmSignal = cursor.getColumnIndexOrThrow("has_alarm_signal");
        int columnIndex_enabled = cursor.getColumnIndexOrThrow("enabled");

        this.rowId = cursor.getLong(columnIndex_id);
        this.alarmIndex = cursor.getInt(columnIndex_alarmIndex);
        this.hour = cursor.getInt(columnIndex_hour);
        this.minute = cursor.getInt(columnIndex_minute);
        this.repeat = cursor.getInt(columnIndex_repeat);
        this.smartInterval = cursor.getInt(columnIndex_smartInterval);
        this.enabled = (cursor.getInt(columnIndex_enabled) > 0);
        this.hasAlarmSignal = (cursor.getInt(columnIndex_hasAlarmSignal) > 0);
        this.deviceId = cursor.getLong(columnIndex_deviceId);

        updateTriggerTime();
    }

    /**
     * Create a SmartWakeUpAlarm object from a parcel
     */
    SmartWakeUpAlarm(Parcel parcel) {
        this.triggerHour = parcel.readInt();
        this.triggerMinute = parcel.readInt();
        this.hour = parcel.readInt();
        this.minute = parcel.readInt();
        this.smartInterval = parcel.readInt();
        this.repeat = parcel.readInt();
        this.enabled = parcel.readInt() > 0;
        this.hasAlarmSignal = parcel.readInt() > 0;
        this.alarmIndex = parcel.readInt();
        this.rowId = parcel.readLong();
        this.deviceId = parcel.readLong();
    }

    /**
     * Returns the ringing time as hour * 100 + minute, with midnight counted as hour 24.
     *
     * @return the ringing time key
     */
    public final int getHourMinuteKey() {
        return (hour == 0 ? 24 : hour) * 100 + minute;
    }

    /**
     * Returns the trigger time as hour * 100 + minute, with midnight counted as hour 24.
     *
     * @return the trigger time key
     */
    public final int getTriggerTimeKey() {
        return (triggerHour == 0 ? 24 : triggerHour) * 100 + triggerMinute;
    }

    public static boolean overlaps(int triggerTimeKey, int timeKey, int hourMinuteKey, int endTime) {
        return (endTime < triggerTimeKey && triggerTimeKey < hourMinuteKey) ||
                (endTime < timeKey && timeKey < hourMinuteKey) ||
                (timeKey < hourMinuteKey && hourMinuteKey < triggerTimeKey) ||
                (timeKey < endTime && endTime< triggerTimeKey);
    }

    /**
     * Returns today's repeat bit for this alarm, could be either for the current day or the next depending if
     * the ringing has already occurred today or not.
     * @return The day of the week as bit
     */
    public final int getTodayRepeatBit() {
        int todayBit = 0;

        Calendar calendar = Calendar.getInstance();
        int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        int currentMinute = calendar.get(Calendar.MINUTE);
        int weekday = calendar.get(Calendar.DAY_OF_WEEK) - 1;

        boolean isValidTime = (this.hour <= 23) && (this.minute <= 59);
        boolean alarmAlreadyPassed = this.hour <= currentHour && ( this.hour != currentHour || this.minute <= currentMinute);

        if (isValidTime && !alarmAlreadyPassed) {
            todayBit = 1 << weekday;
        } else {
            weekday = (weekday + 1) % 7;
            todayBit = 1 << weekday;
        }

        return todayBit;
    }

    /**
     * Updates the trigger time for this alarm based on the current ringing time and interval.
     * The trigger time must be updated when there is a change in the ringing time or interval.
     */
    public final void updateTriggerTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, this.hour);
        calendar.set(Calendar.MINUTE, this.minute);
        calendar.add(Calendar.MINUTE, -1 * this.smartInterval);

        triggerHour = calendar.get(Calendar.HOUR_OF_DAY);
        triggerMinute = calendar.get(Calendar.MINUTE);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        SmartWakeUpAlarm that = (SmartWakeUpAlarm) o;

        return rowId == that.rowId;

    }

    @Override
    public int hashCode() {
        return (int) (rowId ^ (rowId >>> 32));
    }

    @Override
    public String toString() {
        return String.format("%s{id=%d, alarmIndex=%d, repeat=%d, hour=%d, minute=%d, " +
                        "smartInterval=%d, enabled=%b}",
                getClass().getSimpleName(),
                rowId,
                alarmIndex,
                repeat, hour,
                minute,
                smartInterval,
                enabled);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(triggerHour);
        dest.writeInt(triggerMinute);
        dest.writeInt(this.hour);
        dest.writeInt(this.minute);
        dest.writeInt(this.smartInterval);
        dest.writeInt(this.repeat);
        dest.writeInt((this.enabled ? 1 : 0));
        dest.writeInt((this.hasAlarmSignal ? 1 : 0));
        dest.writeInt(this.alarmIndex);
        dest.writeLong(this.rowId);
        dest.writeLong(this.deviceId);
    }
}
