package com.velnenor.hostapp.swr30.activity;

import android.view.View;

/**
 * A listener for the background image button: lets the user pick a new image.
 */
final class ConfigureResetClickListener implements View.OnClickListener {
    final ConfigureWatchFaceActivity activity;

    ConfigureResetClickListener(final ConfigureWatchFaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        activity.pickImage();
    }
}
