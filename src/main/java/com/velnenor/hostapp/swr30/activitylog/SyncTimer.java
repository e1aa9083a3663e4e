/*
 * A one-shot 10-second timeout that ends a sync. restart cancels any pending Timer and schedules a
 * new one, so finishSync runs only after 10 seconds without a restart. cancelTimeout stops it
 * without finishing. Each scheduling creates a new java.util.Timer with its own thread, and
 * cancelling it ends that thread.
 */
package com.velnenor.hostapp.swr30.activitylog;

import java.util.Timer;

class SyncTimer {

    Timer timer;

    final ActivityLogSync owner;

    private final Class<SyncTimer> selfClass = SyncTimer.class;

    SyncTimer(ActivityLogSync owner) {
        this.owner = owner;
    }

    private synchronized void scheduleTimeout() {
        this.timer = new Timer();
        this.timer.schedule(new SyncTimeoutTask(this), 10000L);
    }

    public final void restart() {
        cancelTimeout();
        scheduleTimeout();
    }

    final synchronized void cancelTimeout() {
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }
    }
}
