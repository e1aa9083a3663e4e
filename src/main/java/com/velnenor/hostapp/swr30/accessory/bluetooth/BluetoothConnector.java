package com.velnenor.hostapp.swr30.accessory.bluetooth;

import android.bluetooth.BluetoothSocket;

import com.velnenor.hostapp.swr30.application.BluetoothAdapterProxy;

import java.util.UUID;

/**
 * Holds the connectors for inbound and outbound Bluetooth connections.
 * <ul>
 * <li>Call {@link #stop()} to stop both connectors.</li>
 * </ul>
 * 
 */
public class BluetoothConnector {

    // =========================================================================
    // STATIC FIELDS
    // =========================================================================

    /**
     * The logging tag.
     */
    static final Class<BluetoothConnector> TAG = BluetoothConnector.class;

    /**
     * The UUID to use for the server end of the connection.
     */
    static final UUID SERVER_UUID =
            UUID.fromString("8e780802-3c51-11e1-8d8d-001cc4d601d8");

    /**
     * The UUID to use for the client end of the connection.
     */
    static final UUID CLIENT_UUID =
            UUID.fromString("8e780803-3c51-11e1-8d8d-001cc4d601d8");

    // =========================================================================
    // INSTANCE PROPERTIES
    // =========================================================================

    /**
     * The Bluetooth adapter to use.
     */
    final BluetoothAdapterProxy adapter;

    /**
     * The subscribed listener.
     */
    final ConnectionListener listener;

    /**
     * The server connector to initiate a listener for inbound connections.
     */
    final ServerAcceptor server;

    /**
     * The client connector to initiate outbound connections.
     */
    final ClientConnector client;

    // =========================================================================
    // CONSTRUCTION
    // =========================================================================

    public BluetoothConnector(ConnectionListener subscriber) {
        // This constructor always uses the platform adapter wrapper. The server and the client
        // both reach it through owner.adapter.
        this.adapter = new BluetoothAdapterWrapper();
        this.listener = subscriber;

        // The listener is assigned before the connectors are created, since both forward their
        // events to it through this instance.
        this.server = new ServerAcceptor(this);
        this.client = new ClientConnector(this);
    }

    // =========================================================================
    // INSTANCE METHODS - NOTIFICATIONS
    // =========================================================================

    /**
     * Passes a connected socket to the listener.
     *
     * @param connector The connector whose listener is notified.
     * @param socket The connected socket.
     */
    static void notifySocketConnected(BluetoothConnector connector,
            BluetoothSocket socket) {
        // Both the inbound and the outbound path end here, so the listener cannot tell which side
        // opened the socket. It is called on the connector's executor thread, not the caller's.
        connector.listener.onSocketConnected(socket);
    }

    /**
     * Notifies the listener about a disconnection.
     *
     * @param connector The connector whose listener is notified.
     */
    static void notifyDisconnected(BluetoothConnector connector) {
        // This is also called on an executor thread. It runs both when a connect attempt fails and
        // when the device is not bonded.
        connector.listener.onDisconnected();
    }

    // =========================================================================
    // INSTANCE METHODS - OPERATIONS
    // =========================================================================

    /**
     * Stops the server and the client connector.
     */
    public void stop() {
        // Each stop is a no-op if that connector is not running, so calling this twice is
        // harmless.
        server.stop();
        client.stop();
    }
}
