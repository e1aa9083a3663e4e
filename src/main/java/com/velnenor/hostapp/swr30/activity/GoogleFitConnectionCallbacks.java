package com.velnenor.hostapp.swr30.activity;

import android.os.Bundle;

/**
 * {@link com.google.android.gms.common.api.i} invoking the
 * connected method in {@link GoogleFitActivity}.
 */
final class GoogleFitConnectionCallbacks implements com.google.android.gms.common.api.i {
    final GoogleFitActivity activity;

    /**
     * Creates a successful connection listener.
     * @param activity The {@linkplain GoogleFitActivity} to connect.
     */
    GoogleFitConnectionCallbacks(final GoogleFitActivity activity) {
        this.activity = activity;
    }

    /**
     * Suspension needs no handling here.
     */
    @Override
    public final void a(final int cause) {
        // Nothing to do.
    }

    @Override
    public final void a(final Bundle connectionHint) {
        // Disabling Fit waits until the client has connected, which is when this callback runs.
        activity.disableFit();
        activity.apiClient.b(this);
    }
}
