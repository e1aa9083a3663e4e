/*
 * Listener holding a controller, a Date and a Config for one operation. Its onChange tests for
 * SUCCEEDED but takes no action on any outcome, and none of the three fields is read.
 */
package com.velnenor.hostapp.swr30.application;

import com.velnenor.hostapp.swr30.accessory.AccessoryController;
import com.velnenor.hostapp.swr30.accessory.OperationResult;
import com.velnenor.hostapp.swr30.accessory.OperationResultListener;
import com.velnenor.hostapp.swr30.proto.Config;

import java.util.Date;

final class RecordCallback implements OperationResultListener {
    final AccessoryController controller;
    final Date date;
    final Config config;

    RecordCallback(AccessoryController controller, Date date, Config config) {
        this.controller = controller;
        this.date = date;
        this.config = config;
    }


    @Override public final void onChange(OperationResult result) {
        if (result == OperationResult.SUCCEEDED) {
        }
    }


}
