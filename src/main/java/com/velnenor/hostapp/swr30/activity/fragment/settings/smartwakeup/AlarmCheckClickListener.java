/*
 * Toggles one row while the list is in selection mode, taking the list's checked state as the
 * source. It flips that state, mirrors it on the row's check box, and adds or removes the alarm in
 * the adapter's selection. Then, if an action mode is open, it calls d on it.
 */
package com.velnenor.hostapp.swr30.activity.fragment.settings.smartwakeup;

import android.view.View;

import com.velnenor.smartwakeup.library.alarm.SmartWakeUpAlarm;

final class AlarmCheckClickListener implements View.OnClickListener {

    final AlarmListAdapter adapter;

    final int position;

    final ViewHolder holder;

    final SmartWakeUpAlarm alarm;

    AlarmCheckClickListener(final AlarmListAdapter adapter, final int position,
                            final ViewHolder holder, final SmartWakeUpAlarm alarm) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
        this.alarm = alarm;
    }

    @Override
    public final void onClick(final View view) {
        final boolean checked = !adapter.fragment.alarmList.isItemChecked(position);
        adapter.fragment.alarmList.setItemChecked(position,
                checked);
        holder.checkBox.setChecked(checked);
        if (checked) {
            adapter.selectAlarm(alarm);
        } else {
            adapter.deselectAlarm(alarm);
        }
        if (adapter.fragment.actionMode != null) {
            adapter.fragment.actionMode.d();
        }
    }

}
