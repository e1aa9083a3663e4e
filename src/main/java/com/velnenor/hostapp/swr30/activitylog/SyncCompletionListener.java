/*
 * Waits for an activity sync to end, then forwards the held ActivityProgress through
 * ProgressForwarder.sendProgress.
 */
package com.velnenor.hostapp.swr30.activitylog;

import com.velnenor.smartwear.fitnesstracking.goals.ActivityProgress;

final class SyncCompletionListener implements SyncListener {
    final ProgressForwarder syncManager;
    final ActivityProgress activity;

    SyncCompletionListener(ProgressForwarder syncManager, ActivityProgress activity) {
        this.syncManager = syncManager;
        this.activity = activity;
    }

    @Override
    public final void onChange(Object o) {
        SyncStatus status = (SyncStatus) o;
        new StringBuilder("onChange: ").append(status);
        // A null result means the sync is still running; once a result is set, the listener
        // unregisters itself so it acts only once.
        if (status.result != null) {
            syncManager.activitySync.stateSubject.removeListener(this);
            // This test reduces to sending only on FINISHED_WITH_NO_NEW_ACTIVITIES or FAILED; any
            // other result sends nothing.
            if (status.result != SyncResult.FINISHED_WITH_NEW_ACTIVITIES &&
                    status.result != SyncResult.DEVICE_BUSY &&
                    (status.result == SyncResult.FINISHED_WITH_NO_NEW_ACTIVITIES ||
                    status.result == SyncResult.FAILED)) {
                syncManager.sendProgress(activity);
            }
        }
    }
}
