package com.velnenor.hostapp.swr30.application;

/**
 * The Bluetooth adapter as the accessory connectors and the bond manager use it. It is the
 * {@link BluetoothConnector} served as "BLUETOOTH_ADAPTER_SERVICE".
 */
public interface BluetoothAdapterProxy extends BluetoothConnector {
}
