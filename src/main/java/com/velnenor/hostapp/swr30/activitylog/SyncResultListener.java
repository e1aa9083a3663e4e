/*
 * Records an ActivityGoals value as ProgressForwarder's last sample, but only when the accessory
 * operation that sent it reports SUCCEEDED.
 */
package com.velnenor.hostapp.swr30.activitylog;

import com.velnenor.hostapp.swr30.accessory.OperationResult;
import com.velnenor.hostapp.swr30.accessory.OperationResultListener;
import com.velnenor.smartwear.fitnesstracking.callbacks.ActivityGoals;

final class SyncResultListener implements OperationResultListener {
    final ProgressForwarder syncManager;
    final ActivityGoals activity;

    SyncResultListener(ProgressForwarder syncManager, ActivityGoals activity) {
        this.syncManager = syncManager;
        this.activity = activity;
    }

    @Override
    public final void onChange(OperationResult o) {
        // Other results keep the earlier sample in place.
        if (o == OperationResult.SUCCEEDED) {
            syncManager.lastSample = activity;
        }
    }
}
