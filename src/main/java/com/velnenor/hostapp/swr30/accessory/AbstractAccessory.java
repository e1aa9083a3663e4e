/*
 * Keeps two listener lists for an accessory, one for connection events and one for incoming
 * messages, and passes each event to every registered listener in registration order. Subclasses
 * call dispatchMessage and the notify methods when the link delivers a message or changes state.
 * Registration drops null and duplicate listeners.
 */
package com.velnenor.hostapp.swr30.accessory;

import com.velnenor.hostapp.swr30.proto.Config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Implements listener handling for the {@link Accessory} interface.
 */
public abstract class AbstractAccessory implements Accessory {

    /**
     * Copy-on-write lists let a listener add or remove listeners while a dispatch loop is
     * iterating; the loop keeps its snapshot, so such a change applies from the next event on.
     */
    private final List<AccessoryListener> accessoryListeners;
    private final List<MessageListener> messageListeners;

    protected AbstractAccessory() {
        this.accessoryListeners = new CopyOnWriteArrayList<>();
        this.messageListeners = new CopyOnWriteArrayList<>();
    }

    @Override
    public final synchronized void addAccessoryListener(AccessoryListener listener) {
        // Null is ignored, and a listener already present is not added twice, so it is notified
        // once per event.
        if (listener != null && !accessoryListeners.contains(listener)) {
            accessoryListeners.add(listener);
        }
    }

    @Override
    public final void addMessageListener(MessageListener listener) {
        if (listener != null && !messageListeners.contains(listener)) {
            messageListeners.add(listener);
        }
    }

    @Override
    public final synchronized void removeAccessoryListener(AccessoryListener listener) {
        accessoryListeners.remove(listener);
    }

    @Override
    public final void removeMessageListener(MessageListener listener) {
        messageListeners.remove(listener);
    }

    /**
     * Forwards the provided message to all added {@link MessageListener}s.
     *
     * @param message The message to forward.
     */
    public final synchronized void dispatchMessage(Config message) {
        for (MessageListener listener : messageListeners) {
            listener.onMessage(message);
        }
    }

    @Override
    public final boolean isConnected() {
        return getConnectionState() == AccessoryConnectionState.CONNECTED;
    }

    /**
     * Notifies all listeners that the accessory connection has been established.
     */
    public final synchronized void notifyAccessoryConnected() {
        for (AccessoryListener listener : accessoryListeners) {
            // Each listener receives this object itself as the source of the event, so a subclass
            // or proxy shows up as the connected accessory.
            listener.onAccessoryConnected(this);
        }
    }

    /**
     * Notifies all listeners that the accessory connection has been dropped.
     */
    public final synchronized void notifyAccessoryDisconnected() {
        for (AccessoryListener listener : accessoryListeners) {
            listener.onAccessoryDisconnected(this);
        }
    }
}
