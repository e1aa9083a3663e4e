package com.velnenor.hostapp.swr30.accessory.bluetooth;

import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;

import java.io.IOException;
import java.util.concurrent.ExecutorService;

/**
 * Accepts a connection in a loop until the {@link ServerAcceptor}'s
 * {@link ExecutorService executor} is shutting down.
 *
 */
final class AcceptLoop implements Runnable {

    // =========================================================================
    // INSTANCE PROPERTIES
    // =========================================================================

    /**
     * The owner instance running the loop.
     */
    final ServerAcceptor owner;

    // =========================================================================
    // CONSTRUCTION
    // =========================================================================

    /**
     * Initializes a new instance of this class.
     *
     * @param serverAcceptor The owner instance running the loop.
     */
    AcceptLoop(ServerAcceptor serverAcceptor) {
        this.owner = serverAcceptor;
    }

    // =========================================================================
    // INTERFACE METHODS - Runnable
    // =========================================================================

    /**
     * Accepts a connection in a loop until the
     * {@link ExecutorService executor} is shutting down.
     */
    @Override
    public void run() {
        final ServerAcceptor controller = this.owner;
        // The executor is captured once, so a later start() that replaces controller.executor does
        // not change this loop's exit condition.
        final ExecutorService thread = controller.executor;

        try {
            while (!thread.isShutdown()) {
                try {
                    // A null result only happens without an adapter. That path sleeps and retries
                    // without counting a failure.
                    final BluetoothServerSocket server =
                            owner.owner.adapter.listenServerSocket("SWR30",
                                    BluetoothConnector.SERVER_UUID);
                    if (null != server) {
                        synchronized (owner) {
                            // The socket is published under the acceptor's lock so that stop() can
                            // find it and close it.
                            owner.serverSocket = server;
                        }

                        // This re-check covers a stop() that ran before the socket was published
                        // and so could not close it.
                        if (thread.isShutdown()) {
                            return;
                        }

                        // This blocks until a peer connects or the socket is closed, which throws
                        // IOException.
                        final BluetoothSocket connection = server.accept();
                        BluetoothConnector.notifySocketConnected(owner.owner,
                                connection);
                        // listen again right away after a connection
                        continue;
                    } else {
                        // server socket was invalid
                    }
                } catch (IOException e) {
                    // listening or accepting failed
                    ++owner.failureCount;
                } finally {
                    synchronized (owner) {
                        // This runs on every iteration, including after a successful accept. Only
                        // the listening socket is closed; the accepted connection stays open.
                        ServerAcceptor.closeSocket(owner.serverSocket);
                        owner.serverSocket = null;
                    }
                }

                // The sixth failure since start() stops the acceptor. Successful accepts do not
                // reset the count.
                if (owner.failureCount > 5) {
                    // stop() only calls shutdown() and does not wait, so calling it from the
                    // executor's own thread cannot deadlock.
                    owner.stop();
                    return;
                }

                try {
                    // Waits one second between failed or null attempts. shutdown() does not cut
                    // this short.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    return;
                }
            }
        } finally {
            synchronized (controller) {
                // Whatever the exit path, the executor is marked shut down so that isRunning()
                // reports false and start() can run again.
                thread.shutdown();
            }
        }
    }
}
