package com.velnenor.hostapp.swr30.activity;

import com.google.android.gms.common.api.Status;

/**
 * {@link com.google.android.gms.common.api.q} disconnecting the activity from the client.
 */
final class GoogleFitRevokeResultListener implements com.google.android.gms.common.api.q {
    final GoogleFitActivity activity;

    /**
     * Creates a success listener.
     * @param activity The activity to inform.
     */
    GoogleFitRevokeResultListener(final GoogleFitActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(final com.google.android.gms.common.api.p result) {
        // Any result that is not a Status throws ClassCastException here.
        Status status = (Status)result;
        Object[] objArr = new Object[1];
        objArr[0] = status.a() ? "disabled" : "not disabled, " + status;
        String.format("Google Fit %s", objArr);
        // The client is disconnected only when this status check passes; otherwise it stays
        // connected.
        if (status.a()) {
            activity.disconnectClient();
        }
    }
}
