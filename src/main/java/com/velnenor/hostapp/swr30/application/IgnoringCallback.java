/*
 * Listener for an accessory operation result whose onChange takes no action for any result,
 * SUCCEEDED or not. The stored controller is not called.
 */
package com.velnenor.hostapp.swr30.application;

import com.velnenor.hostapp.swr30.accessory.AccessoryController;
import com.velnenor.hostapp.swr30.accessory.OperationResult;
import com.velnenor.hostapp.swr30.accessory.OperationResultListener;

final class IgnoringCallback implements OperationResultListener {
    final AccessoryController controller;

    IgnoringCallback(AccessoryController controller) {
        this.controller = controller;
    }


    @Override public final void onChange(OperationResult value) {
        OperationResult succeeded = OperationResult.SUCCEEDED;
    }
}
