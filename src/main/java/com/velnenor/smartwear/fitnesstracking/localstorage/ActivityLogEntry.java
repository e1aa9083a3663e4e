package com.velnenor.smartwear.fitnesstracking.localstorage;

import com.velnenor.smartwear.fitnesstracking.ActivityType;
import com.velnenor.smartwear.fitnesstracking.FitnessData;

/**
 * Internal class for representing activitylog item.
 */
final class ActivityLogEntry extends FitnessData {
    /**
     * Creation time from the event_timestamp column, separate from start and end time. exportCsv
     * checks for this type to use it.
     */
    final long timestampMillis;

    /**
     * Creates a new data object.
     *
     * @param dbId Database ID.
     * @param startTimeMillis Start time.
     * @param endTimeMillis End time.
     * @param sourceName Source name.
     * @param activityType Event type.
     * @param data Data value.
     * @param timestampMillis Creation timestamp.
     */
    public ActivityLogEntry(int dbId, long startTimeMillis, long endTimeMillis, String sourceName, ActivityType activityType, int data, long timestampMillis) {
        // The dbId passed here is the row's _id.
        super(dbId, startTimeMillis, endTimeMillis, sourceName, activityType, data);
        this.timestampMillis = timestampMillis;
    }
}
