package com.velnenor.smartwear.googlefit;

import com.velnenor.smartwear.fitnesstracking.ActivityType;
import com.velnenor.smartwear.fitnesstracking.FitnessRecord;

import java.util.Date;
import java.util.Locale;

/**
 * Wrapper for {@link FitnessRecord} objects.
 * <p>
 * Records are ordered by start time, then by end time.
 */
final class FitEventRecord implements FitnessRecord, Comparable {
    /**
     * Copied from the wrapped record and never changed afterwards.
     */
    private final int fitnessId;

    private final String identity;

    /**
     * startTime, endTime, steps and type are package-visible and mutable. The filter reassigns
     * type. Changing startTime or endTime after sorting breaks the order set by compareTo.
     */
    long startTime;

    long endTime;

    long steps;

    /**
     * The array reference is kept and returned by getPayload without copying, so a caller that
     * writes into it changes this record's payload.
     */
    private final byte[] payload;

    /**
     * Starts false and is never changed in this class.
     */
    boolean modified = false;

    ActivityType type;


    /**
     * Constructor.
     *
     * @param record the fitness record to be wrapped.
     */
    FitEventRecord(FitnessRecord record) {
        // Takes a snapshot of the source record's values. Later changes to the source do not show
        // up here, except through the shared payload array.
        this.startTime = record.getStartTime();
        this.endTime = record.getEndTime();
        this.type = record.getType();
        this.identity = record.getIdentity();
        this.steps = record.getData();
        this.fitnessId = record.getId();
        this.payload = record.getBlob();
    }

    @Override
    public final int getId() {
        return fitnessId;
    }

    /**
     * Adds {@code amount} of {@link FitnessRecord#getData()} to this record.
     *
     * @param amount the amount of steps to add.
     */
    final void addSteps(long amount) {
        // There is no overflow check, so a sum past Long.MAX_VALUE wraps to a negative value.
        steps = steps + amount;
    }

    @Override
    public final long getStartTime() {
        return startTime;
    }

    @Override
    public final long getEndTime() {
        return endTime;
    }

    @Override
    public final int compareTo(Object another) {
        // Any FitnessRecord can be compared, not only FitEventRecord; any other type throws
        // ClassCastException. With equal starts of 1000, ends of 2000 and 3000 give a negative
        // result.
        int byStart = Long.compare(startTime, ((FitnessRecord)another).getStartTime());
        return (byStart == 0) ?
               Long.compare(endTime, ((FitnessRecord)another).getEndTime()) :
               byStart;
    }

    @Override
    public final String getIdentity() {
        return identity;
    }

    @Override
    public final ActivityType getType() {
        return type;
    }

    @Override
    public final long getData() {
        return steps;
    }

    @Override
    public final byte[] getBlob() {
        return payload;
    }

    /**
     * Returns the value of {@link FitnessRecord#getEndTime()} - {@link FitnessRecord#getStartTime()}.
     *
     * @return the difference in milliseconds between start time and end time.
     */
    @Override
    public final long getDuration() {
        // There is no check on the order of the two times, so endTime before startTime gives a
        // negative duration.
        return endTime - startTime;
    }

    /**
     * Translates the stored type into the integer activity value used on the Google Fit side.
     *
     * @return the {@link ActivityType} translated into its integer value, 0 if it has none.
     */
    final int getActivityCode() {
        // A null type throws NullPointerException here. Several types map to the same value, so
        // the result cannot be mapped back to one ActivityType.
        switch (type) {
            case STILL:
                return 1;

            case WALK:
            case RUN:
                return 10;

            case LIGHT_SLEEP:
            case DEEP_SLEEP:
                return 8;

            case STAIRS_UP:
            case STAIRS_DOWN:
                return 9;

            case HEART_RATE:
                return 11;

            // These types, and any type not listed, end up returning 0.
            case LIFE_BOOKMARK:
            case STRESS:
            case OTHER:
                break;

            default:
        }

        return 0;
    }

    /**
     * Determines if the underlying stored type is walking or running.
     *
     * @return whether or not the underlying activity is walking or running.
     */
    final boolean isWalkingOrRunning() {
        // This must stay in step with the WALK/RUN checks in FitEventFilter.filterWalkingEvents.
        return type == ActivityType.WALK || type == ActivityType.RUN;
    }

    @Override
    public final String toString() {
        // Locale.ENGLISH keeps the number formatting the same whatever the device locale.
        // Date.toString uses the default time zone.
        return String.format(Locale.ENGLISH,
                "ID=%s, FITNESS_TYPE=%s, DATA=%s, START_TIME=%d(%s), END_TIME=%d(%s), IDENTITY=%s",
                fitnessId, type, steps, startTime, new Date(startTime), endTime, new Date(endTime),
                identity);
    }
}
