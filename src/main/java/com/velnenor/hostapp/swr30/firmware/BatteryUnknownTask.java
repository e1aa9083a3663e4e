/*
 * Runnable that broadcasts the battery-unknown action through the update service and then stops
 * that service.
 */
package com.velnenor.hostapp.swr30.firmware;

final class BatteryUnknownTask implements Runnable {
    final FirmwareUpdateService service;

    BatteryUnknownTask(FirmwareUpdateService service) {
        this.service = service;
    }

    public final void run() {
        service.sendAction("action_battery_unknown");
        service.stopSelf();
    }
}
