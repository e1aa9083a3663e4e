package com.velnenor.hostapp.swr30.accessory.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.IntentFilter;

import com.velnenor.hostapp.swr30.accessory.service.AccessoryService;

import java.io.IOException;

/**
 * Registers for adapter state changes, starts the listening server socket and the background
 * service when there is an enabled bluetooth adapter, and registers for device events.
 */
final class StartServiceTask implements Runnable {

    final BluetoothAccessoryController controller;

    StartServiceTask(BluetoothAccessoryController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        // Registered even when bluetooth is off, so later adapter state changes are still
        // delivered. ShutdownTask unregisters it.
        ReceiverHolder bluetoothReceiver = controller.stateReceiver;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        ((BluetoothAccessoryController)bluetoothReceiver.owner)
                .context.registerReceiver(
                bluetoothReceiver.receiver, intentFilter);

        // Nothing is started when there is no adapter or it is disabled.
        if (BluetoothAdapter.getDefaultAdapter() != null
                && BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            try {
                controller.receiverHolder.server.start();
                Intent intent = new Intent(controller.context, AccessoryService.class);
                controller.context.startService(intent);
            } catch (IOException e) {
                // The server could not start, so the service is not started either.
            }
        }

        // Runs even when the adapter is off or the server failed to start.
        controller.deviceRegistry.addListener(controller);
    }
}
