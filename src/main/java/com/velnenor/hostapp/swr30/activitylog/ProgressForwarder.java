/*
 * Sends step and activity progress to the accessory and owns the three callbacks that feed it
 * goals, progress and activity lists. sendProgress copies each field of the progress that is not
 * -1 into a CounterSnapshot. It skips a snapshot with no fields set or a progress equal to
 * lastProgress, and otherwise sends the snapshot in a Config, with a ProgressListener for the
 * reply. onCompleted asks for a sync only when none happened this minute.
 */
package com.velnenor.hostapp.swr30.activitylog;

import com.velnenor.hostapp.swr30.accessory.Accessory;
import com.velnenor.hostapp.swr30.proto.Config;
import com.velnenor.hostapp.swr30.proto.RecordBuilder;
import com.velnenor.hostapp.swr30.proto.CounterSnapshot;
import com.velnenor.hostapp.swr30.proto.RangeBuilder;
import com.velnenor.smartwear.fitnesstracking.CompletionListener;
import com.velnenor.smartwear.fitnesstracking.FitnessTracker;
import com.velnenor.smartwear.fitnesstracking.callbacks.ActivityGoals;
import com.velnenor.smartwear.fitnesstracking.callbacks.GoalListener;
import com.velnenor.smartwear.fitnesstracking.goals.ActivityProgress;
import com.velnenor.smartwear.fitnesstracking.goals.FitnessDataListener;

public class ProgressForwarder implements CompletionListener {

    final Accessory accessory;

    public final FitnessTracker service;

    public final ActivityLogSync activitySync;

    public final FitnessDataListener progressCallback =
            new ProgressCallback(this);

    public ActivityGoals lastSample;

    public final GoalListener sampleCallback =
            new ActivityLogCallback(this);

    public ActivityListListener listener = new ActivityListCallback(this);

    private final FloorCounterStore settings;

    ActivityProgress lastProgress;

    private static final Class<ProgressForwarder> selfClass = ProgressForwarder.class;

    public ProgressForwarder(FitnessTracker service, ActivityLogSync activitySync,
            Accessory accessory, FloorCounterStore settings) {
        this.accessory = accessory;
        this.service = service;
        this.activitySync = activitySync;
        this.settings = settings;
    }

    final void sendProgress(ActivityProgress progress) {
        boolean initialized = true;
        RangeBuilder snapshot = CounterSnapshot.newBuilder();

        // -1 marks a missing value. Walk seconds are stored as end, run seconds as start, and
        // sleep seconds as count.
        if (progress.getStep() != -1) {
            snapshot.setStep(progress.getStep());
        }
        if (progress.getWalkSeconds() != -1) {
            snapshot.setEnd(progress.getWalkSeconds());
        }
        if (progress.getRunSeconds() != -1) {
            snapshot.setStart(progress.getRunSeconds());
        }
        if (progress.getSleepSeconds() != -1) {
            snapshot.setCount(progress.getSleepSeconds());
        }
        if (progress.getOffset() != -1) {
            // Whole floors are scaled to thousandths and the stored remainder is added. For
            // example, offset 3 with a counter of 350 sends 3350.
            snapshot.setOffset((progress.getOffset())
                    * 1000 + this.settings.getFloorCounter());
        }

        // Each bit marks a value that was set on the snapshot.
        boolean isValid = (snapshot.bits & 4) == 4;
        // The snapshot is valid if any one field was set; a progress where every field is -1 is
        // skipped.
        isValid = isValid || (snapshot.bits & 2) == 2;
        isValid = isValid || (snapshot.bits & 1) == 1;
        isValid = isValid || (snapshot.bits & 8) == 8;
        isValid = isValid || (snapshot.bits & 0x10) == 0x10;

        if (!isValid) {
            new StringBuilder("Skipped sending invalid progress to accessory: ").append(progress);
        } else if (progress.equals(this.lastProgress)) {
            new StringBuilder("Skipped sending same progress as before to accessory: ")
                    .append(progress);
        } else {
            RecordBuilder builder = Config.newBuilder();
            CounterSnapshot counters = snapshot.buildPartial();
            // Reject a snapshot that is not fully initialized.
            byte state = counters.memoizedIsInitialized;
            if (state != -1) {
                if (state != 1) {
                    initialized = false;
                }
            } else {
                counters.memoizedIsInitialized = 1;
            }
            if (!initialized) {
                throw new com.google.c.q();
            }
            builder.userInfo = counters;
            // Sets the user info part directly and marks it as present with bit 0x20 before
            // building.
            builder.bitField1 |= 0x20;
            final Config packet = builder.build();
            this.accessory.sendRequest(packet, new ProgressListener(this, progress));
        }
    }

    @Override
    public final void onCompleted() {

        // ActivityLogSync.onCompleted itself does nothing while a sync is running or the accessory
        // is disconnected.
        if (!this.activitySync.wasSyncedThisMinute()) {
            this.activitySync.onCompleted();
        }
    }
}
