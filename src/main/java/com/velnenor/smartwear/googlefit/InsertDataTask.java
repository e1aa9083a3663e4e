/*
 * Writes a batch of fitness records to Google Fit on the manager's executor thread, building a
 * list of DataSets for each record and inserting them one at a time. RUN and WALK yield an
 * activity set then a step count set, sleep types an activity set, OTHER a step count set, and
 * HEART_RATE a set built here with one point at the record's end time. Nothing runs for an empty
 * list or when neither client.e() nor client.c().b() is true, and after the loop the client's d()
 * is called once.
 */
package com.velnenor.smartwear.googlefit;

import android.app.PendingIntent;
import android.content.Intent;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.internal.be;
import com.velnenor.smartwear.fitnesstracking.FitnessRecord;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

final class InsertDataTask implements Runnable {
    final GoogleFitManager manager;
    final List<FitnessRecord> fitnessEvents;

    InsertDataTask(GoogleFitManager manager, List<FitnessRecord> fitnessEvents) {
        this.manager = manager;
        this.fitnessEvents = fitnessEvents;
    }

    @Override
    public final void run() {
        // A batch skipped here is not retried, since GoogleFitManager queues each batch only once.
        if(this.fitnessEvents.size() != 0 && (this.manager.client.e() || this.manager.client.c().b())) {
            (new Object[1])[0] = fitnessEvents.size();

            for (FitnessRecord event : this.fitnessEvents) {
                // The builder is read for every record, so one swapped in by onChange can apply
                // from the next record.
                FitDataSetBuilder dataSetBuilder = this.manager.dataSetBuilder;
                List<DataSet> dataSets = new ArrayList<>();
                switch(event.getType()) {
                    case RUN:
                    case WALK:
                        // The activity set comes first, so it is inserted before the step count
                        // set.
                        dataSets.add(dataSetBuilder.createActivitySet(event));
                        dataSets.add(dataSetBuilder.createStepCountSet(event));
                        break;
                    case HEART_RATE: {
                        com.google.android.gms.fitness.data.b sourceBuilder = new com.google.android.gms.fitness.data.b()
                                .a(dataSetBuilder.context.getPackageName());
                        sourceBuilder.a = DataType.l;
                        sourceBuilder.c = dataSetBuilder.device.c + dataSetBuilder.context.getString(StringResources.google_fit_data_heart_rate_name);
                        sourceBuilder.b = 0;
                        sourceBuilder.d = dataSetBuilder.device;
                        DataSet set = DataSet.a(sourceBuilder.a());
                        DataPoint point = DataPoint.a(set.b);
                        long endTime = event.getEndTime();
                        TimeUnit unit = TimeUnit.MILLISECONDS;
                        // Only the end time is set, converted to nanoseconds: 1500 ms becomes
                        // 1500000000.
                        point.c = unit.toNanos(endTime);
                        if (point.b.b == DataType.m && be.a(unit)) {
                            point.c = be.a(point.c, TimeUnit.NANOSECONDS, TimeUnit.MILLISECONDS);
                        }
                        // The record's data goes in uncast here, unlike the int cast used for
                        // steps.
                        point.a(Field.e).a(event.getData());
                        set.a(point);
                        dataSets.add(set);
                        break;
                    }
                    case LIGHT_SLEEP:
                    case DEEP_SLEEP:
                        dataSets.add(dataSetBuilder.createActivitySet(event));
                        break;
                    case OTHER:
                        dataSets.add(dataSetBuilder.createStepCountSet(event));
                        break;
                    // STILL, STAIRS_UP, STAIRS_DOWN and any other type leave the list empty and
                    // are discarded.
                    default:
                        break;
                }

                if(dataSets.size() > 0) {
                    new StringBuilder().append(event.getType()).append(" event will be inserted into History API ");

                    for (DataSet dataSet : dataSets) {
                        new StringBuilder("Inserting a data set in the History API: ").append(dataSet);
                        GoogleFitManager.logDataSet(dataSet);
                        // Each set's result is cast to Status and checked before the next set is
                        // sent.
                        Status status = (Status) com.google.android.gms.fitness.c.p.a(this.manager.client, dataSet).a(TimeUnit.MINUTES);
                        if(!status.a()) {
                            new StringBuilder("There was a problem inserting the data set: ").append(status);
                            PendingIntent pendingIntent = status.i;
                            // Only a Status whose a() is false and which carries a PendingIntent
                            // leads to action; the empty fill-in Intent adds no extras.
                            if(pendingIntent != null) {
                                Intent data = new Intent();
                                try {
                                    pendingIntent.send(manager.context, 0, data);
                                } catch (PendingIntent.CanceledException e) {
                                    // The resolution could not be started; nothing else to do.
                                }
                            }
                        }
                    }
                } else {
                    new StringBuilder().append(event.getType()).append(" event discarded");
                }
            }
            // d() is called once per batch after every record, not after each insert.
            this.manager.client.d();
        }

    }
}
