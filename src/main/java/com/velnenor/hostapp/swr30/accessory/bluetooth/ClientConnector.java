package com.velnenor.hostapp.swr30.accessory.bluetooth;

import android.bluetooth.BluetoothSocket;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Connects to a remote Bluetooth device.
 * 
 */
final class ClientConnector {

    // =========================================================================
    // INSTANCE PROPERTIES
    // =========================================================================

    /**
     * The executor service to run this on.
     */
    ExecutorService executor;

    /**
     * The socket instance.
     */
    BluetoothSocket socket;

    /**
     * The owner instance of this connector.
     */
    final BluetoothConnector owner;

    // =========================================================================
    // CONSTRUCTION
    // =========================================================================

    /**
     * Initializes a new instance of this class.
     * 
     * @param connector The owner instance of this connector.
     */
    ClientConnector(BluetoothConnector connector) {
        this.owner = connector;
    }

    // =========================================================================
    // INSTANCE METHODS - INFO
    // =========================================================================

    /**
     * Closes a BluetoothSocket.
     * 
     * @param socket The socket to close.
     */
    private static void closeSocket(BluetoothSocket socket) {
        if (null != socket) {
            try {
                socket.close();
            } catch (IOException e) {
                final Object[] args = { e.getMessage() };
            }
        }
    }

    /**
     * Returns whether this instance has been started or not.
     * 
     * @return <code>true</code> if running, <code>false</code> if not.
     */
    private boolean isRunning() {
        // The executor is replaced on every connect() and shut down when ConnectTask finishes, so
        // this also turns false after an attempt completes.
        return executor != null && !executor.isShutdown();
    }

    // =========================================================================
    // INSTANCE METHODS - OPERATIONS
    // =========================================================================

    /**
     * Stops the {@link ConnectTask} thread and closes the {@link #socket}.
     */
    public synchronized void stop() {
        if (!isRunning()) {
            return;
        }

        // shutdown() does not interrupt a blocking connect(). Closing the socket is what aborts it
        // with an IOException.
        final ExecutorService thread = executor;
        thread.shutdown();
        closeSocket(socket);
    }

    /**
     * Starts the {@link ConnectTask} thread if not already running.
     * 
     * @param address The address of the device to connect to.
     * @see #executor
     * @see ConnectTask
     */
    public synchronized void connect(String address) {
        // While an attempt is running, further calls are ignored, even for a different address.
        if (isRunning()) { // wait for this connection to be aborted
            return;
        }

        // A fresh executor is needed for each attempt because ConnectTask shuts this one down when
        // it finishes.
        executor = Executors.newSingleThreadExecutor();
        executor.execute(new ConnectTask(this, address));
    }

    /**
     * Sends {@link ConnectionListener#onDisconnected()} and then closes the
     * {@link #socket}.
     */
    final void disconnect() {
        // The listener is notified outside the lock, so its callback never runs while this
        // connector's monitor is held.
        BluetoothConnector.notifyDisconnected(owner);

        synchronized (this) {
            // The socket may already be null if ConnectTask has finished; closeSocket accepts
            // null.
            closeSocket(socket);
        }
    }
}
