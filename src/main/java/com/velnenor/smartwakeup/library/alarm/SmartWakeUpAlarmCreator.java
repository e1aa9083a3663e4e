/*
 * Creator behind SmartWakeUpAlarm.CREATOR: it rebuilds an alarm through the parcel constructor,
 * which reads fields in writeToParcel's order, and it allocates arrays of the requested length.
 */
package com.velnenor.smartwakeup.library.alarm;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Auxiliary creator for the {@link com.velnenor.smartwakeup.library.alarm.SmartWakeUpAlarm} class
 */
final class SmartWakeUpAlarmCreator implements Parcelable.Creator<SmartWakeUpAlarm> {

    @Override
    public final SmartWakeUpAlarm createFromParcel(final Parcel parcel) {
        return new SmartWakeUpAlarm(parcel);
    }

    @Override
    public final SmartWakeUpAlarm[] newArray(final int i) {
        return new SmartWakeUpAlarm[i];
    }

}
