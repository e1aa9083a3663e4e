/*
 * Holds the five child views of one alarm row, filled once by AlarmListAdapter.newView and kept as
 * the row's tag, so bindView and the row listeners reach them directly.
 */
package com.velnenor.hostapp.swr30.activity.fragment.settings.smartwakeup;

import android.view.View;
import android.widget.CheckBox;
import android.widget.Switch;
import android.widget.TextView;

public final class ViewHolder {

    public View header;

    public TextView title;

    public TextView summary;

    public Switch switchView;

    public CheckBox checkBox;

    final AlarmListAdapter adapter;

    public ViewHolder(final AlarmListAdapter adapter) {
        this.adapter = adapter;
    }
}
