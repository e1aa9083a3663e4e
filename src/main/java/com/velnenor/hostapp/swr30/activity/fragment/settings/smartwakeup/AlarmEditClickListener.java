package com.velnenor.hostapp.swr30.activity.fragment.settings.smartwakeup;

import android.view.View;

import com.velnenor.hostapp.swr30.activity.SmartWakeUpActivity;
import com.velnenor.smartwakeup.library.alarm.SmartWakeUpAlarm;

final class AlarmEditClickListener implements View.OnClickListener {

    final AlarmListAdapter adapter;

    final SmartWakeUpAlarm alarm;

    AlarmEditClickListener(final AlarmListAdapter adapter, final SmartWakeUpAlarm alarm) {
        this.adapter = adapter;
        this.alarm = alarm;
    }

    @Override
    public final void onClick(final View v) {
        // When connected, opens the edit screen for this alarm, which requires the host activity
        // to be a SmartWakeUpActivity. Otherwise it shows the offline dialog.
        if (adapter.fragment.accessoryManager.isConnected()) {
            ((SmartWakeUpActivity) adapter.fragment.getActivity())
                    .showFragment(SetSmartWakeUpFragment.newForAlarm(alarm));
        } else {
            SmartWakeUpFragment.showOfflineChanges(adapter.fragment);
        }

    }
}
