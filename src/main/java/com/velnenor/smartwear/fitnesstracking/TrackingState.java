package com.velnenor.smartwear.fitnesstracking;

/**
 * Instances of this class indicate various states of a <code>FitnessTracker</code>.
 */
public enum TrackingState {

    /**
     * Tracking has started.
     */
    STARTED(0),
    /**
     * Tracking has ended successfully.
     */
    ENDED_SUCCESS(1),
    /**
     * Tracking has ended due to a failure.
     */
    ENDED_FAILURE(2);

    TrackingState(int value) {
        this.value = value;
    }

    /**
     * Numeric code per state: STARTED 0, ENDED_SUCCESS 1, ENDED_FAILURE 2.
     */
    private int value;
}
