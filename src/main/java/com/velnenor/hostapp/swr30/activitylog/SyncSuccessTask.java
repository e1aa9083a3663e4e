/*
 * Starts the sync phase only when the request succeeded: it records the time, starts the 10-second
 * timeout and publishes SYNC_IN_PROGRESS with a null result. Any other result leaves the state as
 * it is.
 */
package com.velnenor.hostapp.swr30.activitylog;

import com.velnenor.hostapp.swr30.accessory.OperationResult;

final class SyncSuccessTask implements Runnable {

    final OperationResult result;

    final ActivityLogSync owner;

    SyncSuccessTask(ActivityLogSync owner, OperationResult result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public final void run() {
        if (this.result == OperationResult.SUCCEEDED) {
            this.owner.lastSyncTime = System.currentTimeMillis();
            this.owner.timeout.restart();
            this.owner.updateState(SyncState.SYNC_IN_PROGRESS, null);
        }
    }
}
