/*
 * Decides when stored counters go out. On each store change it checks whether more than seven days
 * have passed since the last batch time. If so, it saves the current time and runs a
 * BatchFlushTask on the executor, which replays the rows through the tracker and clears them.
 */
package com.velnenor.swap.googleanalytics.batch;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import com.velnenor.smartwear.hostapp.analytics.EventLogger;

public final class BatchDispatcher implements StoreListener {

    private final Executor executor;
    public static final long BATCH_INTERVAL_MILLIS = TimeUnit.DAYS.toMillis(7);
    private final Clock clock;
    private final BatchTimeStore batchTimeStore;
    final EventStore eventStore;
    final EventLogger tracker;

    public BatchDispatcher(Executor executor, EventStore eventStore,
                           Clock clock, EventLogger trackerr, BatchTimeStore batchTimeStore) {

        this.executor = executor;
        this.eventStore = eventStore;
        this.clock = clock;
        this.tracker = trackerr;
        this.batchTimeStore = batchTimeStore;
    }

    /**
     * Sends the stored events to the tracker on the executor.
     */
    public void scheduleFlush() {
        executor.execute(new BatchFlushTask(this));
    }

    @Override
    public void onChange(Void value) {
        // If no time was saved and the store gives 0, the first change flushes at once. The time
        // is saved before the flush is queued, so later changes within seven days do nothing.
        if (clock.currentTimeMillis() >
                batchTimeStore.getLastBatchTime() + BATCH_INTERVAL_MILLIS) {
            batchTimeStore.setLastBatchTime(clock.currentTimeMillis());
            scheduleFlush();
        }
    }
}
