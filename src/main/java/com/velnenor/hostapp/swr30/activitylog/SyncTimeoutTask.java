/*
 * Runs on the Timer thread once 10 seconds pass without a restart; it completes the sync and drops
 * the timer reference.
 */
package com.velnenor.hostapp.swr30.activitylog;

import java.util.TimerTask;

final class SyncTimeoutTask extends TimerTask {

    final SyncTimer owner;

    SyncTimeoutTask(SyncTimer owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.owner.finishSync();
        this.owner.timer = null;
    }
}
