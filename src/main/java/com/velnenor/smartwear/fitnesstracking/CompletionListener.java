package com.velnenor.smartwear.fitnesstracking;

/**
 * A callback notified by {@link FitnessTracker#notifyCompletionListeners()}.
 */
public interface CompletionListener {

    /**
     * Called on whatever thread runs notifyCompletionListeners, such as the poll receiver.
     */
    void onCompleted();
}
