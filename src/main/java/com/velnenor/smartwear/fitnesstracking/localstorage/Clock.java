package com.velnenor.smartwear.fitnesstracking.localstorage;

/**
 * Interface for a time source, used to abstract away the real time clock.
 */
public interface Clock {
    /**
     * Gets current time.
     *
     * @return Current time, in milliseconds.
     */
    long now();
}
