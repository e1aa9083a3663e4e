/*
 * Starts multi-select from a long press on an alarm row, but only while the accessory is
 * connected. It switches the adapter to selection mode, checks the pressed row and adds its alarm
 * to the selection. It then opens an action mode with a new ActionModeCallback and stores it on
 * the fragment. The host activity must be a BaseAppCompatActivity. When offline it returns false,
 * leaving the long press unconsumed.
 */
package com.velnenor.hostapp.swr30.activity.fragment.settings.smartwakeup;

import android.view.View;

import com.velnenor.hostapp.swr30.activity.BaseAppCompatActivity;
import com.velnenor.smartwakeup.library.alarm.SmartWakeUpAlarm;

final class AlarmLongClickListener implements View.OnLongClickListener {

    final AlarmListAdapter adapter;

    final int position;

    final SmartWakeUpAlarm alarm;

    AlarmLongClickListener(final AlarmListAdapter adapter, final int position,
                           final SmartWakeUpAlarm alarm) {
        this.adapter = adapter;
        this.position = position;
        this.alarm = alarm;
    }

    @Override
    public final boolean onLongClick(final View view) {
        if (adapter.fragment.accessoryManager.isConnected()) {
            adapter.selectionMode = true;
            adapter.fragment.alarmList.setItemChecked(position, true);
            adapter.selectAlarm(alarm);
            final android.support.v7.app.e compatActivity
                    = (BaseAppCompatActivity) adapter.fragment.getActivity();
            adapter.fragment.actionMode = compatActivity.c()
                    .a(new ActionModeCallback(adapter.fragment, (byte) 0));
            return true;
        }
        return false;
    }

}
