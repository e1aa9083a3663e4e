/*
 * Reacts to the sensor client's connection events. a(int) with cause 2 or 1 shows the matching
 * error toast and the failure status, and other causes are ignored. a(Bundle) asks c.j for data
 * sources of DataType.l and hands the result to DataSourcesCallback.
 */
package com.velnenor.smartwear.googlefit.ui;

import android.os.Bundle;
import android.widget.Toast;

import com.google.android.gms.common.internal.ap;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.request.DataSourcesRequest;
import com.velnenor.smartwear.googlefit.StringResources;

final class HeartrateConnectionCallbacks implements com.google.android.gms.common.api.i {
    final GoogleFitHeartrateSensorActivity activity;

    HeartrateConnectionCallbacks(GoogleFitHeartrateSensorActivity googleFitHeartrateSensorActivity) {
        this.activity = googleFitHeartrateSensorActivity;
    }

    @Override
    public final void a(int cause) {
        // Cause 2 maps to the network error text and cause 1 to the service error text. A cause of
        // 3, for example, leaves both the toast and the status unchanged.
        if (cause == 2) {
            Toast.makeText(this.activity, this.activity.getString(StringResources.google_fit_error_network), Toast.LENGTH_LONG).show();
            this.activity.setStatusText(this.activity.getString(StringResources.google_fit_softsensor_failure));
        } else if (cause == 1) {
            Toast.makeText(this.activity, this.activity.getString(StringResources.google_fit_error_service), Toast.LENGTH_LONG).show();
            this.activity.setStatusText(this.activity.getString(StringResources.google_fit_softsensor_failure));
        }
    }

    @Override
    public final void a(Bundle bundle) {
        com.google.android.gms.fitness.g sensors = com.google.android.gms.fitness.c.j;
        com.google.android.gms.common.api.g apiClient = this.activity.apiClient;
        com.google.android.gms.fitness.request.b requestBuilder = new com.google.android.gms.fitness.request.b();
        requestBuilder.a = new DataType[]{DataType.l};
        // The request carries one type and one source-type value of 0, and the two length checks
        // below guard these arrays.
        requestBuilder.b = new int[]{0};
        ap.a(requestBuilder.a.length > 0, "Must add at least one data type");
        ap.a(requestBuilder.b.length > 0, "Must add at least one data source type");
        // The request's outcome goes to DataSourcesCallback, which takes the next step.
        sensors.a(apiClient, new DataSourcesRequest(requestBuilder, (byte) 0)).a(new DataSourcesCallback(this.activity));
    }
}
