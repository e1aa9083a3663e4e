package com.velnenor.hostapp.swr30.extensions.mediaplayer;

import android.view.View;

/**
 * OnClickListener used to close an activity.
 */
final class FinishClickListener implements View.OnClickListener {
    /** The activity to close. */
    final MediaPlayerConfigurationActivity activity;

    /**
     * The constructor of the listener.
     * @param activity the current activity.
     */
    FinishClickListener(MediaPlayerConfigurationActivity activity) {
        this.activity = activity;
    }

    /** {@inheritDoc} */
    @Override
    public final void onClick(final View v) {
        // Finishing keeps the result the activity already set, so the caller receives RESULT_OK.
        activity.finish();
    }
}
