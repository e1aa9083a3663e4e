package com.velnenor.hostapp.swr30.accessory.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import java.io.IOException;
import java.util.concurrent.ExecutorService;

/**
 * Performs the actual connection attempt to a Bluetooth device. This task waits
 * for the result of the connection and unless the task executor has shut down,
 * this instance will notify the {@link ConnectionListener listener} with
 * {@link ConnectionListener#onSocketConnected(BluetoothSocket)} on success and
 * {@link ConnectionListener#onDisconnected()} on failure.
 * 
 */
final class ConnectTask implements Runnable {

    // =========================================================================
    // INSTANCE PROPERTIES
    // =========================================================================

    /**
     * The owner instance of this controller.
     */
    final ClientConnector owner;

    /**
     * The address to connect to.
     */
    final String address;

    // =========================================================================
    // CONSTRUCTION
    // =========================================================================

    /**
     * Initializes a new instance of this class.
     * 
     * @param controller The owner instance of this listener.
     * @param endpoint The address to connect to.
     */
    ConnectTask(ClientConnector controller, String endpoint) {
        this.owner = controller;
        this.address = endpoint;
    }

    // =========================================================================
    // INTERFACE METHODS - Runnable
    // =========================================================================

    /**
     * Opens a {@link BluetoothSocket socket} on the executor thread.
     */
    @Override
    public void run() {
        final ClientConnector controller = owner;
        // The executor is captured once, so a later connect() that replaces it does not change
        // this task's shutdown check.
        final ExecutorService thread = controller.executor;
        final String device = address;

        try {

            // With no adapter this returns null, and the NullPointerException on the next line is
            // caught below and reported as a disconnect.
            final BluetoothDevice bluetooth =
                    controller.owner.adapter.getRemoteDevice(device);
            // Only bonded devices get a socket. A device that is bonding or unbonded is reported
            // as disconnected at once.
            if (bluetooth.getBondState() == BluetoothDevice.BOND_BONDED) {
                final BluetoothSocket socket =
                        bluetooth.createInsecureRfcommSocketToServiceRecord(
                                BluetoothConnector.CLIENT_UUID);
                synchronized (controller) {
                    // The socket is published under the lock so that stop() can close it and abort
                    // the blocking connect.
                    controller.socket = socket;
                }

                // avoid connecting if this connector has been stopped
                if (thread.isShutdown()) {
                    // This re-check covers a stop() that ran before the socket was published and
                    // so could not close it.
                    try {
                        socket.close();
                    } catch (IOException ignored) {
                        // the socket is discarded either way
                    }
                    return;
                }

                // blocking connect, may throw exception
                socket.connect();
                // On success the socket is handed over open. The finally below only clears the
                // reference and does not close it.
                BluetoothConnector.notifySocketConnected(owner.owner, socket);
            } else { // the device is not paired
                BluetoothConnector.notifyDisconnected(owner.owner);
            }
        } catch (IOException e) {
            // A connect aborted by stop() closing the socket also ends here, so onDisconnected is
            // sent in that case too.
            owner.disconnect();
        } catch (IllegalArgumentException e) {
            owner.disconnect();
        } catch (NullPointerException e) {
            owner.disconnect();
        } finally {
            synchronized (controller) {
                // Shutting down marks the connector idle for the next connect(). The socket
                // reference is dropped without closing, because after success the listener holds
                // it.
                thread.shutdown();
                controller.socket = null;
            }
        }
    }
}
