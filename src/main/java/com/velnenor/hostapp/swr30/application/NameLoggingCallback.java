/*
 * Pairs a controller with a StaminaMode for one operation result. The mode's name is read before
 * the controller is notified.
 */
package com.velnenor.hostapp.swr30.application;

import com.velnenor.hostapp.swr30.accessory.AccessoryController;
import com.velnenor.hostapp.swr30.accessory.OperationResult;
import com.velnenor.hostapp.swr30.accessory.OperationResultListener;
import com.velnenor.hostapp.swr30.proto.StaminaMode;

/**
 * Acts on a result only when it is SUCCEEDED, and then only by calling notifySettingsChanged.
 */
final class NameLoggingCallback implements OperationResultListener {
    final AccessoryController controller;
    final StaminaMode mode;

    NameLoggingCallback(AccessoryController controller, StaminaMode mode) {
        this.controller = controller;
        this.mode = mode;
    }


    @Override public final void onChange(OperationResult result) {
        if (result == OperationResult.SUCCEEDED) {
            // A null mode makes this name() call throw before notifySettingsChanged runs.
            Object[] logArgs = {this.mode.name()};
            this.controller.notifySettingsChanged();
        }
    }


}
