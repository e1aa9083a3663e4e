/*
 * Forwards every FitnessRecord call to the record given at construction. getData is the only
 * method that is not final, so a subclass can change the reported value while every other getter
 * stays delegated.
 */
package com.velnenor.smartwear.fitnesstracking;

/**
 * A wrapper implementation of the {@link FitnessRecord} interface that delegates to a wrapped
 * record.
 */
public class FitnessRecordWrapper implements FitnessRecord {

    private final FitnessRecord wrapped;

    public FitnessRecordWrapper(FitnessRecord record) {
        // There is no null check, so with a null record every getter throws NullPointerException.
        wrapped = record;
    }

    @Override
    public final int getId() {
        return wrapped.getId();
    }

    @Override
    public final long getStartTime() {
        return wrapped.getStartTime();
    }

    @Override
    public final long getEndTime() {
        return wrapped.getEndTime();
    }

    @Override
    public final String getIdentity() {
        return wrapped.getIdentity();
    }

    @Override
    public final ActivityType getType() {
        return wrapped.getType();
    }

    @Override
    public long getData() {
        return wrapped.getData();
    }

    @Override
    public final byte[] getBlob() {
        return wrapped.getBlob();
    }

    @Override
    public final long getDuration() {
        return wrapped.getDuration();
    }
}
