package com.velnenor.hostapp.swr30.activity.fragment.settings.smartwakeup.dialogs;

import com.velnenor.smartwakeup.library.alarm.SmartWakeUpAlarm;

/**
 * Replace overlapping alarm event callback.
 */
public interface ReplaceCallback {

    /**
     * Called when the overlap has been confirmed.
     *
     * @param enabledAlarm The newly enabled alarm.
     * @param disabledAlarms The alarms disabled by the enabled alarm.
     */
    void onReplaceConfirmed(
            SmartWakeUpAlarm enabledAlarm,
            SmartWakeUpAlarm[] disabledAlarms);
}
