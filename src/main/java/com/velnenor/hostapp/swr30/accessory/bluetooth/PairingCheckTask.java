package com.velnenor.hostapp.swr30.accessory.bluetooth;

/**
 * Hands a pending address to the device registry and clears it,
 * or calls stop() if there is no pending address.
 */
final class PairingCheckTask implements Runnable {

    final BluetoothAccessoryController controller;

    PairingCheckTask(BluetoothAccessoryController controller) {
        this.controller = controller;
    }


    @Override
    public void run() {
        // A pending address is used once and then cleared. With none, stop() connects the saved
        // device.
        if (controller.pendingAddress != null) {
            controller.deviceRegistry.bond(controller.pendingAddress);
            controller.pendingAddress = null;
        } else {
            controller.reconnect();
        }
    }
}
