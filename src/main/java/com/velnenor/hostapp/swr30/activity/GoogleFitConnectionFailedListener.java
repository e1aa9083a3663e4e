package com.velnenor.hostapp.swr30.activity;

import com.google.android.gms.common.ConnectionResult;

/**
 * {@link com.velnenor.smartwear.googlefit.ConnectionFailedCallback} invoking
 * the connection failed method in {@link GoogleFitActivity}.
 */
final class GoogleFitConnectionFailedListener implements com.velnenor.smartwear.googlefit.ConnectionFailedCallback {
    final GoogleFitActivity activity;

    /**
     * Creates a connection failed listener.
     * @param activity The {@linkplain GoogleFitActivity} to inform.
     */
    GoogleFitConnectionFailedListener(final GoogleFitActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConnectionFailed(final ConnectionResult result) {
        // The connection is reset even when the activity is gone. The error is shown only while
        // the activity is not destroyed, since a destroyed activity cannot host it.
        activity.fitManager.resetConnection();
        if (!activity.isDestroyed()) {
            GoogleFitActivity.showErrorDialog(activity, result.c);
        }
    }
}
