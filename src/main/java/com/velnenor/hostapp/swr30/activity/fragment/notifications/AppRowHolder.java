/*
 * Caches one row's views and its current icon task in the row's tag, so getView can reuse the row
 * and cancel that task.
 */
package com.velnenor.hostapp.swr30.activity.fragment.notifications;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

final class AppRowHolder {

    TextView nameView;
    CheckBox checkBox;
    ImageView iconView;
    AppIconLoadTask iconTask;
    final AppListAdapter adapter;

    AppRowHolder(final AppListAdapter adapter) {
        this.adapter = adapter;
    }
}
