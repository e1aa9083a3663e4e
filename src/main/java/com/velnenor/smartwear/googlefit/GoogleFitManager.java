/*
 * Takes batches of fitness records, trims overlaps between them and queues the rest on a single
 * background thread that writes them to Google Fit. The constructor registers for device info,
 * starts a data set builder from any device info already in the config, and builds the client with
 * NoOpConnectionCallbacks and a ConnectionFailedListener. onChange swaps in a builder for the new
 * device. A batch is used only when the d.a check returns 0 and tracking is active.
 */
package com.velnenor.smartwear.googlefit;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.velnenor.smartwear.fitnesstracking.ActivityType;
import com.velnenor.smartwear.fitnesstracking.DataListener;
import com.velnenor.smartwear.fitnesstracking.FitnessRecord;
import com.velnenor.smartwear.hostapp.util.Listener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class GoogleFitManager implements DataListener, Listener {
    private static final Class<GoogleFitManager> logClass = GoogleFitManager.class;
    final Context context;

    private final ExecutorService executor;

    final FitClientConfig config;

    public final com.google.android.gms.common.api.g client;

    FitDataSetBuilder dataSetBuilder;

    public GoogleFitManager(Context context, FitClientConfig config, Class<? extends Activity> activityClass) {
        this.context = context;
        // One worker runs queued tasks one at a time in submission order, so batches are inserted
        // in arrival order.
        this.executor = Executors.newSingleThreadExecutor();
        this.config = config;
        this.config.deviceInfoHolder.addListener(this);
        // With no device info yet, the builder gets a null device until onChange replaces it.
        this.dataSetBuilder = new FitDataSetBuilder(this.context, this.config.deviceInfo != null ? this.config.deviceInfo.createDevice() : null);

        com.google.android.gms.common.api.h clientBuilder = this.config.createClient(context);
        clientBuilder.a(new NoOpConnectionCallbacks(this));
        clientBuilder.a(new ConnectionFailedListener(this, activityClass));
        client = clientBuilder.a();
    }

    static void logDataSet(DataSet dataSet) {
        new StringBuilder("DataSet: ").append(dataSet.toString());
        for (DataPoint dp : Collections.unmodifiableList(dataSet.c)) {
            long durationSeconds = dp.c(TimeUnit.SECONDS) - dp.b(TimeUnit.SECONDS);
            new StringBuilder("DataPoint: \n").append(dp.toString()).append(" \nDuration seconds: ").append(durationSeconds);
        }

    }

    @Override
    public final void onChange(Object value) {
        DeviceInfo deviceInfo = (DeviceInfo) value;
        // The cast expects only DeviceInfo values from the holder; InsertDataTask reads this field
        // afresh for each record.
        dataSetBuilder = new FitDataSetBuilder(context, deviceInfo.createDevice());
    }

    @Override
    public final void onDataReceived(List<FitnessRecord> data) {
        if (com.google.android.gms.common.d.a(context) == 0 && config.isActive()) {
            List<FitnessRecord> eventsToInsert = new ArrayList<>();
            // The inner loop's break on a later start is only correct if this list is ordered by
            // start time.
            List<FitEventRecord> fitEvents = FitEventFilter.toSortedFitEvents(data);

            // Resolve overlaps between events, heart rate events are left untouched.
            for (int index = 0; index < fitEvents.size(); ++index) {
                FitEventRecord current = fitEvents.get(index);
                if (current.type != ActivityType.HEART_RATE) {
                    for (int nextIndex = index + 1; nextIndex < fitEvents.size(); ++nextIndex) {
                        FitEventRecord next = fitEvents.get(nextIndex);
                        if (!next.modified && next.type != ActivityType.HEART_RATE) {
                            // Example: current 0 to 30 and next starting at 30 do not overlap, so
                            // scanning for current stops.
                            if (next.startTime >= current.endTime) {
                                break;
                            }

                            Object[] logArgs = {current, next};
                            // Same span: a lower next code drops next. Otherwise current is
                            // dropped, unless both walk or run; then the one with fewer steps is
                            // dropped and its steps go to the other, with ties keeping next. Walks
                            // of 100 and 40 steps leave one walk of 140.
                            if (next.startTime == current.startTime && next.endTime == current.endTime) {
                                if (next.getActivityCode() >= current.getActivityCode()) {
                                    if (!next.isWalkingOrRunning() || !current.isWalkingOrRunning()) {
                                        current.modified = true;
                                        break;
                                    }

                                    logArgs = new Object[] {next, current};
                                    if (next.steps >= current.steps) {
                                        next.addSteps(current.steps);
                                        current.modified = true;
                                        break;
                                    }

                                    current.addSteps(next.steps);
                                }

                                next.modified = true;
                            } else if (current.getActivityCode() >= next.getActivityCode()) {
                                next.startTime = current.endTime;
                                if (next.getDuration() <= 0L) {
                                    next.modified = true;
                                }

                                if (next.isWalkingOrRunning() && next.modified) {
                                    current.addSteps(next.steps);
                                }
                            } else {
                                // Next's code is higher, so current is cut: 0 to 30 against next
                                // 20 to 50 becomes 0 to 20, and later comparisons use the new end.
                                current.endTime = next.startTime;
                                if (current.getDuration() <= 0L) {
                                    current.modified = true;
                                }
                            }
                        }
                    }
                }
            }

            for (FitEventRecord event : fitEvents) {
                if (!event.modified) {
                    eventsToInsert.add(event);
                }
            }

            List<FitnessRecord> filteredRecords = FitEventFilter.filterWalkingEvents(eventsToInsert);
            executor.execute(new InsertDataTask(this, filteredRecords));
        }

    }
}
