/*
 * Waits on an AudioRouteMonitor for the headset profile to leave a transitional state, then
 * detaches itself, updates polling, stops the monitor and connects the saved device.
 */
package com.velnenor.hostapp.swr30.accessory.bluetooth;

import android.bluetooth.BluetoothProfile;

import com.velnenor.smartwear.hostapp.util.AudioRouteMonitor;
import com.velnenor.smartwear.hostapp.util.Listener;

final class ConnectionResultListener implements Listener<Integer> {

    final BluetoothAccessoryController controller;

    final AudioRouteMonitor monitor;

    ConnectionResultListener(BluetoothAccessoryController controller, AudioRouteMonitor monitor) {
        this.controller = controller;
        this.monitor = monitor;
    }

    @Override
    public void onChange(Integer value) {
        // CONNECTING and DISCONNECTING are ignored and the listener stays registered; a null value
        // would fail on unboxing.
        if (value == BluetoothProfile.STATE_CONNECTED
                || value == BluetoothProfile.STATE_DISCONNECTED) {
            monitor.headsetStateListeners.removeListener(this);
            monitor.updatePolling();
            monitor.stop();
            controller.connectSavedDevice();
        }
    }
}
