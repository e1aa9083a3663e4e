package com.velnenor.hostapp.swr30.activity;

import android.content.Intent;
import android.view.View;

/**
 * A listener for opening the "change weather location" view.
 */
final class OpenLocationSearchClickListener implements View.OnClickListener {
    final ConfigureWatchFaceActivity activity;

    /**
     * Create a new OpenLocationSearchClickListener.
     * @param activity The {@link ConfigureWatchFaceActivity} to use.
     */
    OpenLocationSearchClickListener(final ConfigureWatchFaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        // The result arrives with this request code, which tells it apart from other requests this
        // activity starts.
        activity.startActivityForResult(
                new Intent(activity, SearchWeatherLocationActivity.class),
                6574);
    }
}
