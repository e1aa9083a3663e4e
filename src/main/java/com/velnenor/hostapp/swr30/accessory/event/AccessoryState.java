package com.velnenor.hostapp.swr30.accessory.event;

/**
 * Represents the state of a Swr30, whether it is connected or not, and if connected, its battery
 * level and charging status. If not connected, {@linkplain #isConnected()} returns
 * {@code false}.
 */
public interface AccessoryState {

    /**
     * A shared disconnected instance. The DisconnectedState constructor is package-private, so
     * code outside this package uses this constant.
     */
    AccessoryState NONE = new DisconnectedState();

    /**
     * @return Whether the Swr30 is connected or not.
     */
    boolean isConnected();

    /**
     * Only works if connected.
     *
     * @return True when the Swr30 is charging, false otherwise.
     */
    boolean isCharging();

    /**
     * Only works if connected.
     *
     * @return Returns the percentage charged, -1 if not connected.
     */
    int getLevel();

}
