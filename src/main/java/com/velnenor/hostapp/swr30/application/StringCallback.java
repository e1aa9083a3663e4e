/*
 * Listener holding a controller and a text string. onChange casts its argument and tests for
 * SUCCEEDED but takes no action on any result, and neither field is read.
 */
package com.velnenor.hostapp.swr30.application;

import com.velnenor.hostapp.swr30.accessory.AccessoryController;
import com.velnenor.hostapp.swr30.accessory.OperationResult;
import com.velnenor.hostapp.swr30.accessory.OperationResultListener;

final class StringCallback implements OperationResultListener {
    final AccessoryController controller;
    final String text;

    StringCallback(AccessoryController controller, String text) {
        this.controller = controller;
        this.text = text;
    }


    @Override public final void onChange(OperationResult value) {
        OperationResult result = (OperationResult) value;
        if (result == OperationResult.SUCCEEDED) {
        }
    }


}
