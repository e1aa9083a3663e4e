package com.velnenor.hostapp.swr30.activity.fragment.settings.smartwakeup;

import android.widget.CompoundButton;

import com.velnenor.smartwakeup.library.alarm.SmartWakeUpAlarm;

final class AlarmToggleListener implements CompoundButton.OnCheckedChangeListener {
    final AlarmListAdapter adapter;

    final SmartWakeUpAlarm alarm;

    final ViewHolder holder;

    AlarmToggleListener(final AlarmListAdapter adapter, final SmartWakeUpAlarm alarm,
                        final ViewHolder holder) {
        this.adapter = adapter;
        this.alarm = alarm;
        this.holder = holder;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, boolean checked) {
        // Acts only when the switch differs from the stored state and a device is connected. If
        // saving returns false, the switch is set back to its old value.
        if (alarm.enabled != checked && adapter.fragment.accessoryManager.isConnected()) {
            holder.switchView.setChecked(
                    SmartWakeUpFragment.saveAlarm(adapter.fragment, alarm, checked) ? checked : !checked);
        }
    }
}
