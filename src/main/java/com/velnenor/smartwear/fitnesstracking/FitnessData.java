/*
 * Immutable holder for one fitness entry that implements FitnessRecord by returning its stored
 * fields. The duration is derived from the start and end times. Construction differs in two ways:
 * only the first constructor sets an id, and only the blob-taking constructor stores binary data,
 * copying it first.
 */
package com.velnenor.smartwear.fitnesstracking;

import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

/**
 * The <code>FitnessData</code> data holder class. Contains one entry of fitness data from a
 * wearable device.
 */
public class FitnessData implements FitnessRecord {

    /**
     * Stays 0 for records built by either constructor that takes no id.
     */
    private int id = 0;

    private long startTime;

    private long endTime;

    private String identity;

    private ActivityType type;

    private long data;

    private byte[] blob;

    /**
     * Never sets a blob, so getBlob returns null for records built this way.
     */
    public FitnessData(int id, long startTime, long endTime,
            String identity, ActivityType type, long data) {
        this.id = id;
        this.startTime = startTime;
        this.endTime = endTime;
        this.identity = identity;
        this.type = type;
        this.data = data;
    }

    public FitnessData(long startTime, long endTime,
            String identity, ActivityType type, long data) {

        // Delegates with a null blob; the id keeps its default of 0.
        this(startTime, endTime, identity, type, data, null);
    }

    public FitnessData(long startTime, long endTime,
            String identity, ActivityType type, long data, byte[] blob) {

        this.startTime = startTime;
        this.endTime = endTime;
        this.identity = identity;
        this.type = type;
        this.data = data;

        if (blob != null) {
            // The copy keeps later changes to the caller's array from altering this record;
            // getBlob then returns this internal copy.
            this.blob = Arrays.copyOf(blob, blob.length);
        }
    }

    @Override
    public final int getId() {
        return id;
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
    public final String getIdentity() {
        return identity;
    }

    @Override
    public final ActivityType getType() {
        return type;
    }

    @Override
    public final long getData() {
        return data;
    }

    @Override
    public final byte[] getBlob() {
        return blob;
    }

    @Override
    public final long getDuration() {
        // For example, a start of 1000 and an end of 61000 give 60000 ms; nothing checks the
        // order, so the result can be negative.
        return endTime - startTime;
    }

    @Override
    public String toString() {
        // Each time is printed both raw and as a Date, which Date.toString renders in the default
        // time zone.
        return String.format(Locale.ENGLISH,
                "ID=%s, FITNESS_TYPE=%s, DATA=%s, START_TIME=%d(%s), END_TIME=%d(%s), IDENTITY=%s, "
                        + "BLOB=%s",
                id, type, data, startTime, new Date(startTime), endTime, new Date(endTime), identity,
                blob != null ? Arrays.toString(blob) : "null");
    }
}
