/*
 * Shows a single live reading on screen. onCreate builds the client with
 * HeartrateConnectionCallbacks and HeartrateConnectionFailedListener, and onStart sets the waiting
 * text and calls b() on it. HeartrateConnectionCallbacks.a(Bundle) requests data sources, and
 * DataSourcesCallback passes this activity to c.j.a as the object whose a(DataPoint) shows each
 * value. Every text change, whether a reading or a failure message, goes through setStatusText.
 * onStop calls c.j.a with this activity and then d(), but only when e() returns true.
 */
package com.velnenor.smartwear.googlefit.ui;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.Field;
import com.velnenor.smartwear.googlefit.FitClientConfig;
import com.velnenor.smartwear.googlefit.IdResources;
import com.velnenor.smartwear.googlefit.LayoutResources;
import com.velnenor.smartwear.googlefit.StringResources;

public class GoogleFitHeartrateSensorActivity extends android.support.v7.app.e
        implements com.google.android.gms.fitness.request.c {
    private static final Class<GoogleFitHeartrateSensorActivity> SELF_CLASS = GoogleFitHeartrateSensorActivity.class;
    /**
     * Assigned in onCreate and read by the callbacks, so it exists before onStart calls b().
     */
    com.google.android.gms.common.api.g apiClient;

    final void setStatusText(String str) {
        // runOnUiThread keeps the TextView update on the main thread, whichever thread calls this.
        runOnUiThread(new HeartrateTextUpdater(this, str));
    }

    @Override
    public final void a(DataPoint dataPoint) {
        // Float.toString renders the value, so a reading of 72 shows as 72.0.
        setStatusText(Float.toString(dataPoint.a(Field.e).b()));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(LayoutResources.google_fit_softsensor_hr);
        Toolbar toolbar = (Toolbar) findViewById(IdResources.toolbar_actionbar);
        c().a(toolbar);
        c().b().a(true);
        com.google.android.gms.common.api.h createClient = ((FitClientConfig) getApplicationContext().getSystemService("swap_feature_google_fit")).createClient(this);
        createClient.a(new HeartrateConnectionCallbacks(this));
        createClient.a(new HeartrateConnectionFailedListener(this));
        this.apiClient = createClient.a();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // android.R.id.home
        if (menuItem.getItemId() == android.R.id.home) {
            // Returning true marks the up item handled, while other items fall through to the
            // superclass.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected void onStart() {
        super.onStart();
        setStatusText(getString(StringResources.google_fit_softsensor_waiting));
        this.apiClient.b();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (this.apiClient.e()) {
            com.google.android.gms.fitness.c.j.a(this.apiClient, this);
            this.apiClient.d();
        }
    }
}
