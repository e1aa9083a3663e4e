/*
 * Reacts to the first accessory connection by cancelling the pending timeout, unregistering itself
 * and asking the update service to start an update; the service stops itself when no update is
 * started.
 */
package com.velnenor.hostapp.swr30.firmware;

import com.velnenor.hostapp.swr30.accessory.event.AccessoryState;
import com.velnenor.hostapp.swr30.accessory.event.AccessoryStateListener;

final class AccessoryStatusListener implements AccessoryStateListener {
    final FirmwareUpdateService service;

    AccessoryStatusListener(FirmwareUpdateService service) {
        this.service = service;
    }

    @Override
    public final void onChange(AccessoryState event) {
        AccessoryState accessoryState = (AccessoryState) event;
        if (accessoryState.isConnected()) {
            (new Object[1])[0] = accessoryState.getLevel();
            service.cancelTimeout();
            // After removal, later connection changes no longer reach this listener, so the start
            // attempt below runs once per registration.
            service.accessoryService.removeListener(this);
            if (!service.startUpdateIfNeeded()) {
                service.stopSelf();
            }
        }
    }
}
