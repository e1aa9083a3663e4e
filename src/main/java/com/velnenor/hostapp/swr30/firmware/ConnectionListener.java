/*
 * UpdaterStateObserver attaches this listener on STARTED and removes it on every state except
 * STARTED and UPLOADED. A disconnect moves the updater to FAILED, which notifies its state
 * listeners, and connect events are ignored.
 */
package com.velnenor.hostapp.swr30.firmware;

import com.velnenor.hostapp.swr30.accessory.Accessory;
import com.velnenor.hostapp.swr30.accessory.AccessoryListener;

/**
 * Marks the update as failed when the accessory disconnects.
 */
final class ConnectionListener implements AccessoryListener {

    final FirmwareUpdater updater;

    ConnectionListener(FirmwareUpdater updater) {
        this.updater = updater;
    }

    @Override
    public final void onAccessoryDisconnected(Accessory accessory) {
        updater.setState(FotaState.FAILED);
    }

    @Override
    public final void onAccessoryConnected(Accessory accessory) {}

}
