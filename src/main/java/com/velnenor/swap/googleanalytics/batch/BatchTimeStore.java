/*
 * Persists the last batch flush time in milliseconds for BatchDispatcher to read and update.
 */
package com.velnenor.swap.googleanalytics.batch;

public interface BatchTimeStore {
    long getLastBatchTime();

    void setLastBatchTime(long mLastBatchTime);
}
