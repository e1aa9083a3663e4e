package com.velnenor.smartwear.hostapp.analytics;

/**
 * Event logger interface for logging events.
 */
public interface EventLogger {
    /**
     * Implementations receive three strings and one long value per event.
     */
    void logEvent(String category, String action, String label, long value);
}
