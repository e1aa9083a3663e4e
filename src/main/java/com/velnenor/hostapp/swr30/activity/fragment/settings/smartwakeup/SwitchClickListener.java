package com.velnenor.hostapp.swr30.activity.fragment.settings.smartwakeup;

import android.view.View;

final class SwitchClickListener implements View.OnClickListener {

    final AlarmListAdapter adapter;

    SwitchClickListener(final AlarmListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(final View v) {
        // Connected taps are left to AlarmToggleListener. Without a connection, this shows
        // the offline dialog instead.
        if (!adapter.fragment.accessoryManager.isConnected()) {
            SmartWakeUpFragment.showOfflineChanges(adapter.fragment);
        }
    }
}
