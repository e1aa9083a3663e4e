package com.velnenor.hostapp.swr30.activity;

import android.view.View;

/**
 * A listener for the "show time" row: toggles its check box and whether the face shows the time.
 */
final class TimeToggleClickListener implements View.OnClickListener {
    final ConfigureWatchFaceActivity activity;

    TimeToggleClickListener(final ConfigureWatchFaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        activity.timeCheckBox.toggle();
        activity.watchFace.timeVisible = activity.timeCheckBox.isChecked();
        activity.refreshWatchFace();
    }
}
