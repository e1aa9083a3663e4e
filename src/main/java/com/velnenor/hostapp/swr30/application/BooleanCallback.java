/*
 * Listener for an accessory operation result that calls the controller's notifySettingsChanged
 * only when the result is SUCCEEDED. The stored enabled flag does not affect onChange.
 */
package com.velnenor.hostapp.swr30.application;

import com.velnenor.hostapp.swr30.accessory.AccessoryController;
import com.velnenor.hostapp.swr30.accessory.OperationResult;
import com.velnenor.hostapp.swr30.accessory.OperationResultListener;

final class BooleanCallback implements OperationResultListener {
    final AccessoryController controller;
    final boolean enabled;

    BooleanCallback(AccessoryController controller, boolean enabled) {
        this.controller = controller;
        this.enabled = enabled;
    }


    @Override public final void onChange(OperationResult result) {
        if (result == OperationResult.SUCCEEDED) {
            this.controller.notifySettingsChanged();
        }
    }


}
