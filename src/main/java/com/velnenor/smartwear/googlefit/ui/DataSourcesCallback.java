/*
 * Handles the data-source lookup result requested in HeartrateConnectionCallbacks. On a successful
 * result it scans the returned sources and picks the first one of DataType.l owned by this
 * package. For that source it builds a sampling request, passes it with the activity (whose
 * a(DataPoint) shows each value) to c.j.a, and attaches ResultStatusCallback to the outcome. A
 * failed result shows a toast and the failure status instead. When the result succeeds but no
 * source matches, nothing is shown and the status keeps its waiting text.
 */
package com.velnenor.smartwear.googlefit.ui;

import android.widget.Toast;

import com.google.android.gms.common.api.p;
import com.google.android.gms.common.api.q;
import com.google.android.gms.common.internal.ap;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.result.DataSourcesResult;
import com.velnenor.smartwear.googlefit.StringResources;

import java.util.Iterator;
import java.util.concurrent.TimeUnit;

final class DataSourcesCallback implements q {
    final GoogleFitHeartrateSensorActivity activity;

    DataSourcesCallback(GoogleFitHeartrateSensorActivity googleFitHeartrateSensorActivity) {
        this.activity = googleFitHeartrateSensorActivity;
    }

    @Override
    public final void a(p pVar) {
        // The cast assumes the request made in HeartrateConnectionCallbacks delivers a
        // DataSourcesResult.
        DataSourcesResult dataSourcesResult = (DataSourcesResult) pVar;
        new StringBuilder("Result: ").append(dataSourcesResult.c.toString());
        Iterator it;
        // c.a() decides between scanning the sources and the failure branch at the end of the
        // method.
        if (dataSourcesResult.c.a()) {
            it = dataSourcesResult.b.iterator();
            while (it.hasNext()) {
                DataSource dataSource = (DataSource) it.next();
                new StringBuilder("Data source found: ").append(dataSource.toString());
                // Only the heart rate source published by this app is used
                if (dataSource.b.equals(DataType.l) && dataSource.b().equals(this.activity.getPackageName())) {
                    com.google.android.gms.common.api.g apiClient = this.activity.apiClient;
                    com.google.android.gms.fitness.request.e builder = new com.google.android.gms.fitness.request.e();
                    builder.a = dataSource;
                    builder.b = DataType.l;
                    TimeUnit unit = TimeUnit.SECONDS;
                    ap.b(60L >= 0L, "Cannot use a negative sampling interval");
                    // 60 seconds becomes 60,000,000 microseconds in c. Unless f is set, d becomes
                    // half of that, 30,000,000.
                    builder.c = unit.toMicros(60L);
                    if (!builder.f) {
                        builder.d = builder.c / 2L;
                    }
                    ap.a(builder.a != null || builder.b != null, "Must call setDataSource() or setDataType()");
                    ap.a(builder.b == null || builder.a == null || builder.b.equals(builder.a.b),
                            "Specified data type is incompatible with specified data source");
                    com.google.android.gms.fitness.c.j.a(apiClient, new com.google.android.gms.fitness.request.d(builder, (byte) 0), this.activity).a(new ResultStatusCallback(this));
                    // Returning here means at most one source gets a request, even if several
                    // match.
                    return;
                }
            }
            // Reached when no source matches, so no toast appears and the status line keeps its
            // waiting text.
            return;
        }
        Toast.makeText(this.activity, this.activity.getString(StringResources.google_fit_data_source_missing), Toast.LENGTH_LONG).show();
        this.activity.setStatusText(this.activity.getString(StringResources.google_fit_softsensor_failure));
    }
}
