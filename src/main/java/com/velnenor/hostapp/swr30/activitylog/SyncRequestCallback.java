/*
 * Takes the accessory's result for the sync request and passes it, on the owner's executor, to
 * SyncSuccessTask, which acts only on success.
 */
package com.velnenor.hostapp.swr30.activitylog;

import com.velnenor.hostapp.swr30.accessory.OperationResult;
import com.velnenor.hostapp.swr30.accessory.OperationResultListener;

final class SyncRequestCallback implements OperationResultListener {

    final SyncRequestTask parentTask;

    SyncRequestCallback(SyncRequestTask parentTask) {
        this.parentTask = parentTask;
    }

    @Override
    public final void onChange(OperationResult result) {
        OperationResult operationresult = (OperationResult)result;
        this.parentTask.owner.executor.execute(new SyncSuccessTask(this.parentTask.owner,
                operationresult));
    }
}
