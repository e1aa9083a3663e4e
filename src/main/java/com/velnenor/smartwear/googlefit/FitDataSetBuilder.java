/*
 * Turns one FitnessRecord into a DataSet holding a single point that spans the record's start and
 * end in milliseconds, either an activity set naming the activity or a step count set. Both
 * methods tag the source with the app's package name and the constructor's device, and name it by
 * the device's c value followed by a string resource. Each method returns null when the end is not
 * after the start, and createActivitySet also returns null for types it has no name for.
 */
package com.velnenor.smartwear.googlefit;

import android.content.Context;

import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Device;
import com.google.android.gms.fitness.data.Field;
import com.velnenor.smartwear.fitnesstracking.FitnessRecord;

import java.util.concurrent.TimeUnit;

/**
 * Builder class that converts FitnessRecord objects into the DataSet objects required by the Google Fit API.
 */
public class FitDataSetBuilder {
    private static final Class<FitDataSetBuilder> logClass = FitDataSetBuilder.class;

    final Context context;

    final Device device;

    public FitDataSetBuilder(Context context, Device device) {
        this.context = context;
        this.device = device;
    }

    /**
     * Requires a positive span: a record from 1000 to 1000 ms fails, while one from 1000 to 1001
     * passes.
     */
    private static boolean hasValidTimeRange(FitnessRecord record) {
        return record.getEndTime() > record.getStartTime();
    }

    final DataSet createActivitySet(FitnessRecord event) {
        String activity = null;
        // STAIRS_UP and STAIRS_DOWN share one name; HEART_RATE, OTHER and any type not listed
        // reach default and give null.
        switch (event.getType()) {
            case RUN:
                activity = "running";
                break;
            case WALK:
                activity = "walking";
                break;
            case LIGHT_SLEEP:
                activity = "sleep.light";
                break;
            case DEEP_SLEEP:
                activity = "sleep.deep";
                break;
            case STAIRS_UP:
            case STAIRS_DOWN:
                activity = "stair_climbing";
                break;
            case STILL:
                activity = "still";
                break;
            default:
                activity = null;
                break;
        }

        DataSet set = null;
        if (activity == null) {
            // If we can't get the activity, don't create a data set.
            (new Object[1])[0] = event.getType();
        } else {
            if (!hasValidTimeRange(event)) {
                Object[] logArgs = {event.getStartTime(), event.getEndTime()};
            } else {
                com.google.android.gms.fitness.data.b sourceBuilder = new com.google.android.gms.fitness.data.b()
                        .a(context.getPackageName());
                sourceBuilder.a = DataType.d;
                sourceBuilder.c = device.c + context.getString(StringResources.google_fit_data_activity_segment_name);
                sourceBuilder.b = 0;
                sourceBuilder.d = device;
                set = DataSet.a(sourceBuilder.a());

                DataPoint point = DataPoint.a(set.b);
                // Times are read as milliseconds, so a record from 60000 to 120000 becomes a
                // one-minute point.
                point.a(event.getStartTime(), event.getEndTime(), TimeUnit.MILLISECONDS);
                point.a(Field.a).a(com.google.android.gms.fitness.d.a(activity));
                set.a(point);
            }
        }
        return set;
    }

    /**
     * Builds the same kind of source as createActivitySet but with DataType.a and the step count
     * name string.
     */
    final DataSet createStepCountSet(FitnessRecord event) {
        DataSet set;
        if (!hasValidTimeRange(event)) {
            Object[] logArgs = {event.getStartTime(), event.getEndTime()};
            set = null;
        } else {
            com.google.android.gms.fitness.data.b sourceBuilder = new com.google.android.gms.fitness.data.b()
                    .a(context.getPackageName());
            sourceBuilder.a = DataType.a;
            sourceBuilder.c = device.c + context.getString(StringResources.google_fit_data_step_count_name);
            sourceBuilder.b = 0;
            sourceBuilder.d = device;
            set = DataSet.a(sourceBuilder.a());

            DataPoint point = DataPoint.a(set.b);
            point.a(event.getStartTime(), event.getEndTime(), TimeUnit.MILLISECONDS);
            // The int cast drops any fractional part of the record's data before it goes into
            // Field.c.
            point.a(Field.c).a((int) event.getData());
            set.a(point);
        }

        return set;
    }
}
