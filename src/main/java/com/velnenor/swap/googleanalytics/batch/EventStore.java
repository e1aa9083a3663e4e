/*
 * Store of batch counters: callers add occurrences, listen for changes, load all counters and
 * clear them.
 */
package com.velnenor.swap.googleanalytics.batch;

import java.util.List;

public interface EventStore {
    List<AnalyticsEvent> loadEvents();

    void addEvent(String category, String action, String label);

    void addListener(StoreListener storeListener);

    void clearEvents();
}
