package com.velnenor.smartwear.fitnesstracking;

import java.util.List;

/**
 * Passes a list of fitness records to every data listener of a {@link FitnessTracker}.
 */
final class DataDispatchTask implements Runnable {

    final FitnessTracker tracker;
    final List records;

    DataDispatchTask(FitnessTracker service, List entries) {
        tracker = service;
        records = entries;
    }

    @Override
    public final void run() {
        // Iterates a snapshot; a listener added meanwhile misses this batch. Every listener gets
        // the same list.
        for (Object observer : tracker.dataListeners) {
            DataListener listener = (DataListener) observer;
            listener.onDataReceived(records);
        }
    }
}
