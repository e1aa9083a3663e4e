package com.velnenor.hostapp.swr30.accessory.nfc;

/**
 * The values returned by {@link NfcStatusSource#getState()}. Each state has a second name that
 * tells how the accessory can be connected in it.
 */
public final class NfcState {

    /**
     * NFC is on, so the accessory can be connected by touching it.
     */
    public static final int ENABLED = 0;
    public static final int CONNECTED = ENABLED;

    /**
     * The device has NFC, but it is off.
     */
    public static final int DISABLED = 1;
    public static final int DISCONNECTED = DISABLED;

    /**
     * The device has no NFC, so the accessory must be connected manually.
     */
    public static final int UNAVAILABLE = 2;
    public static final int MANUAL_CONNECT = UNAVAILABLE;

    private NfcState() {
    }
}
