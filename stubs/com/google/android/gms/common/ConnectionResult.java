// Stands in for Play services' ConnectionResult: the outcome of connecting an API client (error
// code and an optional resolution intent).
package com.google.android.gms.common;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.IntentSender;

public final class ConnectionResult {

    /** The error code; 0 is success. */
    public final int c;

    private final PendingIntent resolution;

    public ConnectionResult(int errorCode, PendingIntent resolution) {
        this.c = errorCode;
        this.resolution = resolution;
    }

    /** hasResolution */
    public final boolean a() {
        return c != 0 && resolution != null;
    }

    /** startResolutionForResult */
    public final void a(Activity activity, int requestCode) throws IntentSender.SendIntentException {
        if (a()) {
            activity.startIntentSenderForResult(resolution.getIntentSender(), requestCode, null, 0, 0, 0);
        }
    }

    /** isSuccess */
    public final boolean b() {
        return c == 0;
    }

    @Override
    public final String toString() {
        return "ConnectionResult{statusCode=" + c + ", resolution=" + resolution + "}";
    }
}
