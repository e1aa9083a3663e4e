package com.velnenor.hostapp.swr30.activity;

import android.view.View;

/**
 * A listener for the "show date" row: toggles its check box and whether the face shows the date.
 */
final class DateToggleClickListener implements View.OnClickListener {
    final ConfigureWatchFaceActivity activity;

    DateToggleClickListener(final ConfigureWatchFaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        activity.dateCheckBox.toggle();
        activity.watchFace.dateVisible = activity.dateCheckBox.isChecked();
        activity.refreshWatchFace();
    }
}
