/*
 * Runs on the dispatcher's executor: it loads every stored counter, passes each to the tracker's
 * logEvent with its count as value, then empties the store.
 */
package com.velnenor.swap.googleanalytics.batch;

import java.util.List;

final class BatchFlushTask implements Runnable {

    final BatchDispatcher dispatcher;

    BatchFlushTask(BatchDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void run() {
        List<AnalyticsEvent> events = dispatcher.eventStore.loadEvents();
        Object[] params = new Object[] {events.size()};
        for (AnalyticsEvent event : events) {
            dispatcher.tracker.logEvent(event.category, event.action, event.label, event.value);
        }
        // If a logEvent call throws, the clear is skipped and all rows stay stored.
        dispatcher.eventStore.clearEvents();
    }
}
