/*
 * Prepares lists of fitness records. toSortedFitEvents wraps each record in a FitEventRecord and
 * sorts them by start time, then end time. filterWalkingEvents passes non-walking, non-running
 * records through, drops walking or running records with no steps, and relabels short or slow ones
 * as OTHER. Neither method changes the input list: relabelled entries are new wrappers, while kept
 * records are added as the same objects.
 */
package com.velnenor.smartwear.googlefit;

import com.velnenor.smartwear.fitnesstracking.ActivityType;
import com.velnenor.smartwear.fitnesstracking.FitnessRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Filtering and sorting of fitness records.
 */
public final class FitEventFilter {

    static List<FitEventRecord> toSortedFitEvents(List<FitnessRecord> records) {
        List<FitEventRecord> list = new ArrayList<>();
        for (FitnessRecord fitnessRecord : records) {
            list.add(new FitEventRecord(fitnessRecord));
        }
        // Collections.sort is stable, so records with equal start and end times keep their input
        // order.
        Collections.sort(list);
        return list;
    }

    public static List<FitnessRecord> filterWalkingEvents(List<FitnessRecord> fitnessRecords) {
        List<FitnessRecord> filteredList = new ArrayList<>();
        for (FitnessRecord event : fitnessRecords) {
            if (event.getType() != ActivityType.WALK && event.getType() != ActivityType.RUN) {
                filteredList.add(event);
                continue;
            }
            if (event.getData() <= 0) {
                new StringBuilder("Filtering out event entirely, no steps: ").append(event);
                continue;
            }
            // Shorter than one minute
            if (event.getDuration() < 60000L) {
                // The copy is relabelled, so the caller's record keeps its original type.
                FitEventRecord record = new FitEventRecord(event);
                record.type = ActivityType.OTHER;
                new StringBuilder("Adding event as OTHER to prevent creating a segment, not enough duration: ").append(event.getDuration());
                filteredList.add(record);
                continue;
            }
            // Both divisions are integer divisions. A 150000 ms event gives 150000 / 60000 = 2
            // whole minutes, so 100 steps gives 50 per minute: that passes the walking threshold
            // of 30 but fails the running threshold of 80. The earlier 60000 ms check keeps the
            // divisor at least 1.
            final long stepsPerMinute = event.getData() / (event.getDuration() / 60000L);
            if ((event.getType() == ActivityType.WALK && stepsPerMinute < 30L)
                    || (event.getType() == ActivityType.RUN && stepsPerMinute < 80L)) {
                FitEventRecord record = new FitEventRecord(event);
                record.type = ActivityType.OTHER;
                new StringBuilder("Adding event as OTHER to prevent creating a segment, not enough steps: ").append(event.getData());
                filteredList.add(record);
                continue;
            }
            filteredList.add(event);
        }
        return filteredList;
    }

}
