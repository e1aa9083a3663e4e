/*
 * Runs one accessory reconnect attempt at a time: connect registers the callback, reports
 * CONNECTING and asks the accessory to reconnect. The accessory's connected or disconnected event
 * then reports CONNECTED or FAILED, after which reset drops every callback and the accessory
 * listener.
 */
package com.velnenor.hostapp.swr30.connection;

import com.velnenor.hostapp.swr30.accessory.Accessory;
import com.velnenor.hostapp.swr30.accessory.AccessoryListener;
import com.velnenor.smartwear.hostapp.util.MainThreadNotifier;

public class ConnectionController implements AccessoryListener {
    private static final Class<ConnectionController> logTag = ConnectionController.class;
    private final Accessory accessory;
    private final MainThreadNotifier<ConnectionState> connectionListeners;
    private boolean connecting;

    public ConnectionController(Accessory accessory) {
        this.accessory = accessory;
        this.connectionListeners = new MainThreadNotifier();
        this.connecting = false;
    }

    private synchronized void reset() {
        this.accessory.removeAccessoryListener(this);
        this.connectionListeners.clear();
        this.connecting = false;
    }

    /**
     * Ends an attempt without notifying the callbacks.
     */
    public final synchronized void cancel() {
        reset();
    }

    @Override
    public final void onAccessoryConnected(Accessory accessory) {
        // Listeners are notified before reset clears them; in the reverse order the callback would
        // never hear the outcome.
        this.connectionListeners.notifyListeners(ConnectionState.CONNECTED);
        reset();
    }

    /**
     * While an attempt is running, further calls are ignored and their callbacks are never added.
     */
    public final synchronized void connect(ConnectionCallback callback) {
        if (!this.connecting) {
            this.connecting = true;
            this.connectionListeners.addListener(callback);
            this.connectionListeners.notifyListeners(ConnectionState.CONNECTING);
            this.accessory.addAccessoryListener(this);
            this.accessory.reconnect();
        }
    }

    @Override
    public final void onAccessoryDisconnected(Accessory accessory) {
        this.connectionListeners.notifyListeners(ConnectionState.FAILED);
        reset();
    }
}
