package com.velnenor.hostapp.swr30.accessory.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothServerSocket;

import java.io.IOException;
import java.util.Collections;
import java.util.Set;
import java.util.UUID;

/**
 * Wraps the singleton instance of {@link BluetoothAdapter}.
 * 
 */
public final class BluetoothAdapterWrapper
        implements com.velnenor.hostapp.swr30.application.BluetoothAdapterProxy {

    // =========================================================================
    // CONSTRUCTION
    // =========================================================================

    /**
     * Creates a wrapper of the default {@link BluetoothAdapter}.
     */
    public BluetoothAdapterWrapper() {
    }

    // =========================================================================
    // INSTANCE METHODS
    // =========================================================================

    /**
     * Returns a {@link BluetoothDevice device} with the provided address.
     * 
     * @param address The address of the device.
     * @return The device instance, or <code>null</code> if there is no
     *         adapter.
     * @see BluetoothAdapter#getRemoteDevice(String)
     */
    @Override
    public BluetoothDevice getRemoteDevice(String address) {
        // The default adapter is looked up on every call instead of being cached. It is null on a
        // device without Bluetooth, which is why every method checks it.
        final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (null != adapter) {
            return adapter.getRemoteDevice(address);
        }

        return null;
    }

    /**
     * Returns a listening Bluetooth server socket.
     * 
     * @param name The service name of the socket.
     * @param uuid The UUID of the service.
     * @return The server socket instance, or <code>null</code> if there is
     *         no adapter.
     * @throws IOException Thrown when the service could not be started.
     * @see BluetoothAdapter#listenUsingInsecureRfcommWithServiceRecord(String,
     *      UUID)
     */
    @Override
    public BluetoothServerSocket listenServerSocket(String name, UUID uuid)
            throws IOException {
        final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (null != adapter) {
            // The insecure variant listens on RFCOMM without requiring an authenticated link key.
            // The socket is returned already listening, and an IOException from the platform
            // reaches the caller.
            return adapter.listenUsingInsecureRfcommWithServiceRecord(name,
                    uuid);
        }

        return null;
    }

    @Override
    public boolean isEnabled() {
        final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // With no adapter this reports false instead of throwing, so callers treat a missing
        // adapter like a disabled one.
        return null != adapter && adapter.isEnabled();
    }

    @Override
    public void enableAdapter() {
        final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (null != adapter) {
            // enable() only requests the change and can return before the adapter is on. Its
            // result is ignored, so callers should poll isEnabled().
            adapter.enable();
        }
    }

    @Override
    public Set<BluetoothDevice> getBondedDevices() {
        final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (null != adapter) {
            return adapter.getBondedDevices();
        }

        return Collections.emptySet();
    }
}
