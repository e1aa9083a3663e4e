package com.velnenor.smartwear.fitnesstracking;

/**
 * Enumeration for the activity types of fitness data.
 * <p>
 * The activity type is returned by a call to {@link FitnessRecord#getType()}.
 * </p>
 */
public enum ActivityType {

    /**
     * Walking.
     */
    WALK,
    /**
     * Running.
     */
    RUN,
    /**
     * Climbing stairs.
     */
    STAIRS_UP,
    /**
     * Descending stairs.
     */
    STAIRS_DOWN,
    /**
     * Being still.
     */
    STILL,
    /**
     * Light sleep.
     */
    LIGHT_SLEEP,
    /**
     * Deep sleep.
     */
    DEEP_SLEEP,
    /**
     * A life bookmark.
     */
    LIFE_BOOKMARK,
    /**
     * Heart rate.
     */
    HEART_RATE,
    /**
     * Stress.
     */
    STRESS,
    /**
     * Any activities that do not fit any other ActivityType.
     */
    OTHER
}
