package com.velnenor.smartwear.googlefit.ui;

import android.content.IntentSender;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.j;

/**
 * Starts the resolution of a failed connection once, or shows the error dialog when the failure
 * has no resolution. Later failures are ignored while the flag is set; onActivityResult and the
 * error dialog clear it.
 */
final class ConnectionFailedHandler implements j {
    final GoogleFitAuthActivity activity;

    ConnectionFailedHandler(GoogleFitAuthActivity googleFitAuthActivity) {
        this.activity = googleFitAuthActivity;
    }

    @Override
    public final void a(ConnectionResult connectionResult) {
        if (this.activity.resolvingError) {
            return;
        }
        if (connectionResult.a()) {
            try {
                GoogleFitAuthActivity.markResolving(this.activity);
                // The result comes back to onActivityResult under REQUEST_RESOLVE_ERR
                connectionResult.a(this.activity, GoogleFitAuthActivity.REQUEST_RESOLVE_ERR);
            } catch (IntentSender.SendIntentException e) {
                // The resolution could not start, so connecting is tried again
                this.activity.resolvingError = false;
                this.activity.apiClient.b();
            }
        } else {
            GoogleFitAuthActivity.showErrorDialog(this.activity, connectionResult.c);
            GoogleFitAuthActivity.markResolving(this.activity);
        }
    }
}
