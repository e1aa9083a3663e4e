/*
 * Connects the updater's accessory listeners to its state. STARTED attaches the message and
 * connection listeners, and UPLOADED keeps them attached. Every other state, including IDLE,
 * FINISHED and FAILED, detaches both.
 */
package com.velnenor.hostapp.swr30.firmware;

final class UpdaterStateObserver implements StateObserver {

    final FirmwareUpdater updater;

    UpdaterStateObserver(FirmwareUpdater updater) {
        this.updater = updater;
    }

    @Override
    public final void onChange(StateEvent event) {
        switch (event.state) {
            case STARTED:
            {
                updater.accessory.addMessageListener(updater.accessoryListener);
                updater.accessory.addAccessoryListener(updater.connectionListener);
            }
            break;
            // Listeners stay attached after upload so the final status report and any disconnect
            // still reach the updater.
            case UPLOADED:
            break;
            default:
            {
                updater.accessory.removeAccessoryListener(updater.connectionListener);
                updater.accessory.removeMessageListener(updater.accessoryListener);
            }
            break;
        }
    }
}
