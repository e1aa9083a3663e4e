/*
 * Backs resetAccessory, with the same steps as ReconnectTask: closeSocket first, then server.start
 * and AccessoryService when an enabled adapter exists.
 */
package com.velnenor.hostapp.swr30.accessory.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;

import com.velnenor.hostapp.swr30.accessory.service.AccessoryService;

import java.io.IOException;

/**
 * Closes the socket and, if bluetooth is enabled, starts the server socket and the service.
 */
final class RestartTask implements Runnable {

    final BluetoothAccessoryController controller;

    RestartTask(BluetoothAccessoryController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        // Clears connected, socketOpen and the queue, so listeners see a disconnect before any new
        // connection can form.
        controller.closeSocket();
        if (BluetoothAdapter.getDefaultAdapter() != null
                && BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            try {
                controller.receiverHolder.server.start();
                Intent intent = new Intent(controller.context, AccessoryService.class);
                controller.context.startService(intent);
            } catch (IOException e) {
                return;
            }
        }
    }
}
