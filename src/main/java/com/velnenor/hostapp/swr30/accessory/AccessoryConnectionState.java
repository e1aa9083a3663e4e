package com.velnenor.hostapp.swr30.accessory;

/**
 * The values returned by {@link Accessory#getConnectionState()}.
 */
public final class AccessoryConnectionState {

    /**
     * No socket is open.
     */
    public static final int DISCONNECTED = 0;

    /**
     * A socket is open, but the accessory has not yet been started.
     */
    public static final int CONNECTING = 1;

    /**
     * The accessory is started and every message may pass.
     */
    public static final int CONNECTED = 2;

    private AccessoryConnectionState() {
    }
}
