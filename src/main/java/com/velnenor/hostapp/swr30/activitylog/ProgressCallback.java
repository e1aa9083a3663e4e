/*
 * Delays progress updates until the activity log is current. With a connected accessory, progress
 * is sent at once only if no sync is running and one ran this minute. Otherwise a
 * SyncCompletionListener for this progress is added to stateSubject, one per call, and a sync is
 * started unless one is already running.
 */
package com.velnenor.hostapp.swr30.activitylog;

import com.velnenor.smartwear.fitnesstracking.goals.ActivityProgress;
import com.velnenor.smartwear.fitnesstracking.goals.FitnessDataListener;

final class ProgressCallback implements FitnessDataListener {

    final ProgressForwarder forwarder;

    ProgressCallback(ProgressForwarder forwarder) {
        this.forwarder = forwarder;
    }

    @Override
    public final void onChange(ActivityProgress newProgress) {
        ActivityProgress progress = (ActivityProgress)newProgress;
        if (forwarder.accessory.isConnected()) {
            new StringBuilder("onNewProgress: ").append(progress);

            boolean isSyncingActivityLog = this.forwarder.activitySync.isSyncing();

            if (!isSyncingActivityLog && forwarder.activitySync.wasSyncedThisMinute()) {

                forwarder.sendProgress(progress);
            } else {

                this.forwarder.activitySync.stateSubject.addListener(new SyncCompletionListener(
                        forwarder, progress));

                if (!isSyncingActivityLog) {

                    this.forwarder.activitySync.onCompleted();
                }
            }
        }
    }
}
