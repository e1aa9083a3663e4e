/*
 * Reports a connection failure for the sensor screen. A long toast includes the ConnectionResult
 * text, and the status label switches to the failure message through setStatusText, which posts to
 * the UI thread.
 */
package com.velnenor.smartwear.googlefit.ui;

import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.j;
import com.velnenor.smartwear.googlefit.StringResources;

final class HeartrateConnectionFailedListener implements j {
    final GoogleFitHeartrateSensorActivity activity;

    HeartrateConnectionFailedListener(GoogleFitHeartrateSensorActivity googleFitHeartrateSensorActivity) {
        this.activity = googleFitHeartrateSensorActivity;
    }

    @Override
    public final void a(ConnectionResult connectionResult) {
        // connectionResult.toString() fills the google_fit_connection_failed format string.
        Toast.makeText(this.activity, this.activity.getString(StringResources.google_fit_connection_failed, new Object[]{connectionResult.toString()}), Toast.LENGTH_LONG).show();
        this.activity.setStatusText(this.activity.getString(StringResources.google_fit_softsensor_failure));
    }
}
