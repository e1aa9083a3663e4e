/*
 * Operation-result listener tied to the FirmwareUpdater given at construction; a result passed to
 * onChange changes no state on it.
 */
package com.velnenor.hostapp.swr30.firmware;

import com.velnenor.hostapp.swr30.accessory.OperationResult;
import com.velnenor.hostapp.swr30.accessory.OperationResultListener;

final class AckListener implements OperationResultListener {

    final FirmwareUpdater updater;

    AckListener(FirmwareUpdater updater) {
        this.updater = updater;
    }

    @Override
    public final void onChange(OperationResult result) {
    }
}
