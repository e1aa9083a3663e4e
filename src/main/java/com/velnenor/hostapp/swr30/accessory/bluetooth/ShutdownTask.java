/*
 * Backs close: stops device events and adapter-state broadcasts, closes the socket, then stops
 * AccessoryService and the connector.
 */
package com.velnenor.hostapp.swr30.accessory.bluetooth;

import android.content.Intent;

import com.velnenor.hostapp.swr30.accessory.service.AccessoryService;

/**
 * Removes the registered listeners, closes the socket and stops the service.
 */
final class ShutdownTask implements Runnable {

    final BluetoothAccessoryController controller;

    ShutdownTask(BluetoothAccessoryController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.deviceRegistry.removeListener(controller);
        // Unregisters the receiver that StartServiceTask registered; Android throws
        // IllegalArgumentException for a receiver that was never registered.
        ReceiverHolder bluetoothReceiver = controller.stateReceiver;
        ((BluetoothAccessoryController)bluetoothReceiver.owner)
                .context.unregisterReceiver(bluetoothReceiver.receiver);
        controller.closeSocket();
        Intent intent = new Intent(controller.context, AccessoryService.class);
        controller.context.stopService(intent);
        controller.receiverHolder.stop();
    }
}
