package com.velnenor.hostapp.swr30.activity;

import android.view.View;

/**
 * A listener for the "show date" row: toggles its check box and whether the face shows the date.
 */
final class ToggleClickListener implements View.OnClickListener {
    final ConfigureWatchFaceActivity activity;

    ToggleClickListener(final ConfigureWatchFaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        activity.dateCheckBox.toggle();
        activity.watchFace.selected = activity.dateCheckBox.isChecked();
        activity.refreshWatchFace();
    }
}
