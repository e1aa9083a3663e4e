package com.velnenor.hostapp.swr30.accessory.event;

/**
 * Defines a state source that provides one {@linkplain AccessoryState} object.
 */
public interface StateSource {

    void addListener(AccessoryStateListener listener);

    void removeListener(AccessoryStateListener listener);

    /**
     * Returns the single current state that listeners are notified about.
     */
    AccessoryState getState();
}
