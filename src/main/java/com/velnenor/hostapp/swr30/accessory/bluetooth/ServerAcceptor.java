package com.velnenor.hostapp.swr30.accessory.bluetooth;

import android.bluetooth.BluetoothServerSocket;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs an {@link BluetoothServerSocket#accept() accept} loop on a
 * {@link BluetoothServerSocket}.
 *
 */
final class ServerAcceptor {

    // =========================================================================
    // INSTANCE PROPERTIES
    // =========================================================================

    /**
     * A counter of failures of the listening socket.
     */
    int failureCount;

    /**
     * The thread to run the {@link BluetoothServerSocket#accept() accept}
     * -loop on.
     */
    ExecutorService executor;

    /**
     * The socket object.
     */
    BluetoothServerSocket serverSocket;

    /**
     * The owner instance of this controller.
     */
    final BluetoothConnector owner;

    // =========================================================================
    // CONSTRUCTION
    // =========================================================================

    /**
     * Initializes a new instance of this class.
     *
     * @param controller The owner instance of this controller.
     */
    ServerAcceptor(BluetoothConnector controller) {
        this.owner = controller;
    }

    // =========================================================================
    // INSTANCE METHODS - INFO
    // =========================================================================

    /**
     * Closes a BluetoothServerSocket.
     *
     * @param socket The socket the close.
     */
    static void closeSocket(BluetoothServerSocket socket) {
        // Null is accepted, and close errors are swallowed because the socket is being discarded
        // anyway.
        if (null != socket) {
            try {
                socket.close();
            } catch (IOException e) {
                final Object[] args = { e.getMessage() };
            }
        }
    }

    /**
     * Returns whether the connector is currently running.
     *
     * @return <code>true</code> if it is operating, <code>false</code> if not.
     */
    private boolean isRunning() {
        // A shut-down executor counts as stopped, so start() works again after stop() or after the
        // loop has shut itself down.
        return executor != null && !executor.isShutdown();
    }

    // =========================================================================
    // INSTANCE METHODS - OPERATIONS
    // =========================================================================

    /**
     * Starts the accept thread if not already running.
     */
    public synchronized void start() throws IOException {
        if (isRunning()) {
            return;
        }

        // Failures are reset on each start, so an earlier run does not count toward the new run's
        // limit of five.
        failureCount = 0;
        // A shut-down executor cannot be reused, so each start creates a new one.
        executor = Executors.newSingleThreadExecutor();
        executor.execute(new AcceptLoop(this));
    }

    /**
     * Stops the thread loop and closes the server socket.
     */
    public synchronized void stop() {
        if (!isRunning()) {
            return;
        }

        // shutdown() does not interrupt accept(). Closing the socket is what makes accept() throw
        // so the loop can see the shutdown. This runs under the same lock the loop uses to publish
        // the socket.
        executor.shutdown();
        closeSocket(serverSocket);
    }
}
