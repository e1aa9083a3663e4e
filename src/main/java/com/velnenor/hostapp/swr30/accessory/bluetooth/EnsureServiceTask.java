/*
 * Starts the connector's server and then AccessoryService when a default adapter exists and is
 * enabled; scheduleReconnect queues it ahead of PairingCheckTask.
 */
package com.velnenor.hostapp.swr30.accessory.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;

import com.velnenor.hostapp.swr30.accessory.service.AccessoryService;

import java.io.IOException;

/**
 * Starts the server and the service,
 * if the bluetooth adapter is ready.
 */
final class EnsureServiceTask implements Runnable {

    final BluetoothAccessoryController controller;

    EnsureServiceTask(BluetoothAccessoryController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        if (BluetoothAdapter.getDefaultAdapter() != null
                && BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            try {
                // The service starts only after server.start returns; an IOException skips it, and
                // with no adapter or a disabled adapter the task does nothing.
                controller.receiverHolder.server.start();
                Intent intent = new Intent(controller.context, AccessoryService.class);
                controller.context.startService(intent);
            } catch (IOException e) {
                return;
            }
        }
    }
}
