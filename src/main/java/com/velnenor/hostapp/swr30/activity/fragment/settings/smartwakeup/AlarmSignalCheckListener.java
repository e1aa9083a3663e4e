/*
 * Copies a check box's state into hasAlarmSignal on SetSmartWakeUpFragment's alarm; nothing is
 * saved here, and the change stays on that object.
 */
package com.velnenor.hostapp.swr30.activity.fragment.settings.smartwakeup;

import android.widget.CompoundButton;

final class AlarmSignalCheckListener implements CompoundButton.OnCheckedChangeListener {

    final SetSmartWakeUpFragment fragment;

    AlarmSignalCheckListener(SetSmartWakeUpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean checked) {
        fragment.alarm.hasAlarmSignal = checked;
    }
}
