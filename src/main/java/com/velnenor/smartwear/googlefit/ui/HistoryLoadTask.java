/*
 * Loads the last seven days of Fit data off the UI thread and logs it. loadHistory computes the
 * time range, logs its bounds and builds a read request with two type pairs and ten-minute
 * bucketing. It validates the request and reads through c.p.a with the activity's client. Bucketed
 * results are logged data set by data set. If there are no buckets, plain data sets are logged,
 * and if neither exists only the range lines appear. All output goes through the activity's
 * appendLine.
 */
package com.velnenor.smartwear.googlefit.ui;

import android.os.AsyncTask;

import com.google.android.gms.common.internal.ap;
import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DataReadResult;
import com.velnenor.smartwear.googlefit.StringResources;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

final class HistoryLoadTask extends AsyncTask {
    final GoogleFitHistoryActivity activity;

    private HistoryLoadTask(GoogleFitHistoryActivity googleFitHistoryActivity) {
        this.activity = googleFitHistoryActivity;
    }

    /**
     * The byte argument is ignored, and this constructor just forwards to the private one.
     */
    HistoryLoadTask(GoogleFitHistoryActivity googleFitHistoryActivity, byte b) {
        this(googleFitHistoryActivity);
    }

    private Void loadHistory() {
        // Read the last seven days
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        long endMillis = calendar.getTimeInMillis();
        // Calendar arithmetic keeps the wall-clock time, so across a daylight-saving change the
        // range is seven calendar days rather than exactly 168 hours.
        calendar.add(Calendar.DAY_OF_MONTH, -7);
        long startMillis = calendar.getTimeInMillis();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.UK);
        this.activity.appendLine(this.activity.getString(StringResources.google_fit_history_log_range_start, new Object[]{simpleDateFormat.format(Long.valueOf(startMillis))}));
        this.activity.appendLine(this.activity.getString(StringResources.google_fit_history_log_range_end, new Object[]{simpleDateFormat.format(Long.valueOf(endMillis))}));
        com.google.android.gms.fitness.request.a builder = new com.google.android.gms.fitness.request.a()
                .a(DataType.l, DataType.I).a(DataType.a, DataType.E);
        TimeUnit bucketUnit = TimeUnit.MINUTES;
        // This check requires that no bucketing has been set yet, and h is then set to 1.
        ap.b(builder.h == 0, "Bucketing strategy already set to %s", Integer.valueOf(builder.h));
        ap.b(true, "Must specify a valid minimum duration for an activity segment: %d", Integer.valueOf(10));
        builder.h = 1;
        // Ten minutes becomes 600,000 milliseconds.
        builder.i = bucketUnit.toMillis(10L);
        TimeUnit rangeUnit = TimeUnit.MILLISECONDS;
        // Converting milliseconds to milliseconds leaves startMillis and endMillis unchanged.
        builder.f = rangeUnit.toMillis(startMillis);
        builder.g = rangeUnit.toMillis(endMillis);
        ap.a(!builder.b.isEmpty() || !builder.a.isEmpty() || !builder.d.isEmpty() || !builder.c.isEmpty(),
                "Must add at least one data source (aggregated or detailed)");
        ap.a(builder.f > 0L, "Invalid start time: %s", Long.valueOf(builder.f));
        ap.a(builder.g > 0L && builder.g > builder.f, "Invalid end time: %s", Long.valueOf(builder.g));
        // With h now 1, the following check passes only if d or c is non-empty.
        boolean noAggregation = builder.d.isEmpty() && builder.c.isEmpty();
        ap.a((noAggregation && builder.h == 0) || (!noAggregation && builder.h != 0),
                "Must specify a valid bucketing strategy while requesting aggregation");
        DataReadRequest request = new DataReadRequest(builder, (byte) 0);
        // Reached from doInBackground, so this runs on the AsyncTask worker thread, not the UI
        // thread.
        DataReadResult dataReadResult = (DataReadResult) com.google.android.gms.fitness.c.p.a(this.activity.apiClient, request).a(TimeUnit.MINUTES);
        // Buckets take precedence, so when any exist b_3 is not examined.
        if (dataReadResult.d.size() > 0) {
            this.activity.appendLine(this.activity.getString(StringResources.google_fit_history_log_returned_buckets, new Object[]{Integer.valueOf(dataReadResult.d.size())}));
            Iterator it = dataReadResult.d.iterator();
            while (it.hasNext()) {
                for (DataSet dataSet : ((Bucket) it.next()).g_2) {
                    this.activity.logDataSet(dataSet);
                }
            }
        } else if (dataReadResult.b_3.size() > 0) {
            this.activity.appendLine(this.activity.getString(StringResources.google_fit_history_log_returned_data_sets, new Object[]{Integer.valueOf(dataReadResult.b_3.size())}));
            for (DataSet dataSet : dataReadResult.b_3) {
                this.activity.logDataSet(dataSet);
            }
        }
        return null;
    }

    /**
     * Runs on a worker thread, and the result is always null.
     */
    @Override
    protected final Object doInBackground(Object[] objArr) {
        return loadHistory();
    }
}
