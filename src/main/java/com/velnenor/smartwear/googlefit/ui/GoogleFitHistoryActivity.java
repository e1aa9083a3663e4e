/*
 * Shows a text log of Fit history. onCreate clears the log view and builds a client carrying
 * HistoryConnectionCallbacks and HistoryConnectionFailedListener. onStart clears the log again and
 * calls b(). HistoryConnectionCallbacks.a(Bundle) launches HistoryLoadTask, which reads data on a
 * worker thread and feeds data sets to logDataSet. Every line, from any of these sources, reaches
 * the TextView through appendLine, which posts to the UI thread. onStop calls d() only when e()
 * returns true.
 */
package com.velnenor.smartwear.googlefit.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.Field;
import com.velnenor.smartwear.googlefit.FitClientConfig;
import com.velnenor.smartwear.googlefit.IdResources;
import com.velnenor.smartwear.googlefit.LayoutResources;
import com.velnenor.smartwear.googlefit.StringResources;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class GoogleFitHistoryActivity extends Activity {
    /**
     * Assigned in onCreate, and HistoryLogAppender appends to it.
     */
    TextView logView;
    com.google.android.gms.common.api.g apiClient = null;

    void logDataSet(final DataSet dataSet) {
        // An empty data set adds nothing, not even the blank separator line.
        if (Collections.unmodifiableList(dataSet.c).size() != 0) {
            appendLine("");
            // Times use the device's default time zone in 24-hour form, and Locale.UK only fixes
            // the formatting conventions.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.UK);
            for (DataPoint dataPoint : Collections.unmodifiableList(dataSet.c)) {
                appendLine(getString(StringResources.google_fit_history_log_type, new Object[]{dataPoint.b.b.U}));
                // Start and end are taken in milliseconds because SimpleDateFormat.format accepts
                // a Long epoch-millisecond value.
                appendLine(getString(StringResources.google_fit_history_log_start, new Object[]{simpleDateFormat.format(Long.valueOf(dataPoint.b(TimeUnit.MILLISECONDS)))}));
                appendLine(getString(StringResources.google_fit_history_log_end, new Object[]{simpleDateFormat.format(Long.valueOf(dataPoint.c(TimeUnit.MILLISECONDS)))}));
                DataSource dataSource = dataPoint.f;
                // A point whose f is null simply gets no source line.
                if (dataSource != null) {
                    appendLine(getString(StringResources.google_fit_history_log_source, new Object[]{dataSource.b()}));
                }
                for (final Field field : dataPoint.b.b.V) {
                    // Adds one line per field listed in the type's V, each with the field's X and
                    // the point's value for that field.
                    appendLine(getString(StringResources.google_fit_history_log_field, new Object[]{field.X, dataPoint.a(field)}));
                }
            }
        }
    }

    void appendLine(final String str) {
        // Called both from the HistoryLoadTask worker thread and from callbacks. Each line is
        // posted separately, and posts from one thread run in order.
        runOnUiThread(new HistoryLogAppender(this, str));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(LayoutResources.google_fit_history_log_layout);
        if (getActionBar() != null) {
            getActionBar().setDisplayHomeAsUpEnabled(true);
        }
        this.logView = (TextView) findViewById(IdResources.google_fit_history_log_text_view);
        this.logView.setText("");
        com.google.android.gms.common.api.h createClient = ((FitClientConfig) getApplicationContext().getSystemService("swap_feature_google_fit")).createClient(this);
        createClient.a(new HistoryConnectionCallbacks(this));
        createClient.a(new HistoryConnectionFailedListener(this));
        this.apiClient = createClient.a();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // android.R.id.home
        if (menuItem.getItemId() == android.R.id.home) {
            // Returning true marks the up item handled, while other items go to the superclass.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Clearing on each start means a restarted screen shows only the output of the new load.
        this.logView.setText("");
        this.apiClient.b();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (this.apiClient.e()) {
            this.apiClient.d();
        }
    }
}
