/*
 * Backs onDisconnect: closeSocket drops the current socket, reader and queue, and then the
 * listening server and AccessoryService are started again if an enabled adapter exists.
 */
package com.velnenor.hostapp.swr30.accessory.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;

import com.velnenor.hostapp.swr30.accessory.service.AccessoryService;

import java.io.IOException;

/**
 * Closes the socket and starts the server and the service again.
 */
final class ReconnectTask implements Runnable {

    final BluetoothAccessoryController controller;

    ReconnectTask(BluetoothAccessoryController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        // The old link is closed before the server listens again; with no adapter, or an
        // IOException from start, the task ends with nothing listening.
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
