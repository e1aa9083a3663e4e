/*
 * Backs scheduleStopService: stops AccessoryService and then receiverHolder, but leaves the socket
 * open and the receivers registered.
 */
package com.velnenor.hostapp.swr30.accessory.bluetooth;

import android.content.Intent;

import com.velnenor.hostapp.swr30.accessory.service.AccessoryService;

/**
 * Stops the background service, then stops the connectors.
 */
final class StopServiceTask implements Runnable {

    final BluetoothAccessoryController controller;

    StopServiceTask(BluetoothAccessoryController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        Intent intent = new Intent(controller.context, AccessoryService.class);
        controller.context.stopService(intent);
        controller.receiverHolder.stop();
    }
}
