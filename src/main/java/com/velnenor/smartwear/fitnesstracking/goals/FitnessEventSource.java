package com.velnenor.smartwear.fitnesstracking.goals;

/**
 * Source of the daily progress; results arrive through the added listeners.
 */
public interface FitnessEventSource {

    void addFitnessDataListener(FitnessDataListener listener);

    void removeFitnessDataListener(FitnessDataListener listener);

    /**
     * Queues a reload of the progress.
     */
    void reloadProgress();
}
