/*
 * Callback for one progress send: once the accessory operation reports success, the sent
 * ActivityProgress is recorded on the ProgressForwarder as its last progress.
 */
package com.velnenor.hostapp.swr30.activitylog;

import com.velnenor.hostapp.swr30.accessory.OperationResult;
import com.velnenor.hostapp.swr30.accessory.OperationResultListener;
import com.velnenor.smartwear.fitnesstracking.goals.ActivityProgress;

final class ProgressListener implements OperationResultListener {
    final ProgressForwarder syncManager;
    final ActivityProgress progress;

    ProgressListener(ProgressForwarder syncManager, ActivityProgress progress) {
        this.syncManager = syncManager;
        this.progress = progress;
    }

    @Override
    public final void onChange(OperationResult o) {
        // Any result other than SUCCEEDED leaves lastProgress as it was, so a failed send is not
        // recorded.
        if (o == OperationResult.SUCCEEDED) {
            syncManager.lastProgress = progress;
            new StringBuilder("Sent new progress to accessory: ").append(progress);
        }
    }
}
