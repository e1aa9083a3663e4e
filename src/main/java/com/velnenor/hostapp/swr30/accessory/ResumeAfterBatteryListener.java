package com.velnenor.hostapp.swr30.accessory;

import com.velnenor.hostapp.swr30.accessory.event.AccessoryState;
import com.velnenor.hostapp.swr30.accessory.event.AccessoryStateListener;

/**
 * Removes itself on the next accessory state event and repeats the firmware update request.
 */
final class ResumeAfterBatteryListener implements AccessoryStateListener {

    final FirmwareStatusHandler handler;

    ResumeAfterBatteryListener(FirmwareStatusHandler handler) {
        this.handler = handler;
    }

    /**
     * Any state event triggers the retry, whether or not the battery changed.
     */
    @Override
    public final void onChange(AccessoryState event) {
        // Removed before retrying, so it fires once, even if the retry fails again.
        handler.owner.accessoryManager.removeListener(this);
        handler.owner.requestFirmwareUpdate();
    }
}
