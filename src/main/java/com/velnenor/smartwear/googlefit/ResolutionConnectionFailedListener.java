/*
 * Handles a failed client connection for an activity, letting only one failure through while
 * resolutionPending on the shared FitClientConfig is set. If the result's a() is true, it calls
 * a(activity, 2001) on the result; otherwise the ConnectionFailedCallback gets the result and
 * apiClient is dropped.
 */
package com.velnenor.smartwear.googlefit;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.gms.common.ConnectionResult;

public final class ResolutionConnectionFailedListener implements com.google.android.gms.common.api.j {
    final FitClientConfig config;
    final Activity activity;
    final int requestCode;
    final ConnectionFailedCallback callback;

    public ResolutionConnectionFailedListener(FitClientConfig config, Activity activity, ConnectionFailedCallback callback) {
        this.config = config;
        this.activity = activity;
        this.requestCode = 2001;
        this.callback = callback;
    }

    @Override
    public final void a(ConnectionResult result) {
        new StringBuilder("onConnectionFailed, cause: ").append(result.toString());
        // Only a resolution that could not start clears the flag here, so later failures are
        // ignored until other code resets it.
        if(!this.config.resolutionPending) {
            // The flag is set before branching, so the else branch also leaves it set;
            // resetConnection clears it.
            this.config.resolutionPending = true;
            if(result.a()) {
                try {
                    result.a(this.activity, this.requestCode);
                } catch (IntentSender.SendIntentException e) {
                    this.config.resolutionPending = false;
                    if(this.config.apiClient != null) {
                        this.config.apiClient.b();
                    }
                }
            } else {
                // The callback runs before apiClient is cleared, so it can still read the stored
                // client.
                this.callback.onConnectionFailed(result);
                this.config.apiClient = null;
            }
        }
    }
}
