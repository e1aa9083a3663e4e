package com.velnenor.swap.googleanalytics.batch;

/**
 * Provides the current time.
 */
public interface Clock {
    /**
     * The dispatcher gets the time from this, so the source can be replaced, for example with a
     * fixed value.
     */
    long currentTimeMillis();
}
