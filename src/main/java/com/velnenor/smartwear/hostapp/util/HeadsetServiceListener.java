/*
 * Keeps the BluetoothHeadset proxy that Android delivers, so that AudioRouteMonitor can read its
 * headset field; the field is null before the connection and after a disconnection.
 */
package com.velnenor.smartwear.hostapp.util;

import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;

/**
 * Android service listener for the headset service.
 */
final class HeadsetServiceListener implements BluetoothProfile.ServiceListener {
    BluetoothHeadset headset;

    @Override
    public final void onServiceConnected(int profile, BluetoothProfile proxy) {
        // The cast relies on the listener being registered only for the HEADSET profile, as
        // AudioRouteMonitor does.
        headset = (BluetoothHeadset) proxy;
    }

    @Override
    public final void onServiceDisconnected(int profile) {
        headset = null;
    }
}
