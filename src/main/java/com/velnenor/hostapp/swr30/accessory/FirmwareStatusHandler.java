package com.velnenor.hostapp.swr30.accessory;

import com.velnenor.hostapp.swr30.firmware.FirmwareStatus;
import com.velnenor.hostapp.swr30.firmware.FirmwareStatusListener;

/**
 * Reacts to firmware update status changes of the {@link Swr30Accessory}.
 */
final class FirmwareStatusHandler implements FirmwareStatusListener {

    final Swr30Accessory owner;

    FirmwareStatusHandler(Swr30Accessory owner) {
        this.owner = owner;
    }

    /**
     * Registers a {@link ResumeAfterBatteryListener} so that the firmware update request is
     * repeated on the next accessory state event.
     */
    private void waitForBatteryThenResume() {
        // A new one-shot listener is added on each battery failure.
        owner.accessoryManager.addListener(new ResumeAfterBatteryListener(this));
    }

    /**
     * Only SKIPPED and the two battery failures are handled; every other status is ignored.
     */
    @Override
    public final void onChange(FirmwareStatus status) {
        if (status == FirmwareStatus.SKIPPED) {
            // A skipped update ends the firmware step and completes the connection.
            owner.startTask();
        } else if (status == FirmwareStatus.FAILED_BATTERY_LOW ||
                status == FirmwareStatus.FAILED_BATTERY_UNKNOWN) {
            waitForBatteryThenResume();
        }
    }
}
