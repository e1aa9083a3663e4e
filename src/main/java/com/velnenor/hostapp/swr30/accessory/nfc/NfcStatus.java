package com.velnenor.hostapp.swr30.accessory.nfc;

/**
 * Class used to report the current NFC hardware status.
 *
 * The sources used to obtain the report can be varied, see {@link NfcStatusSource}.
 *
 * @see {@link DefaultNfcStatus}
 */
public final class NfcStatus {

    private NfcStatusSource status;

    /**
     * getState delegates to this source on every call, so the state is never cached here.
     */
    public NfcStatus(final NfcStatusSource status) {
        this.status = status;
    }

    /**
     * Get the current NFC state.
     *
     * @see NfcState
     * @return The current NFC state.
     */
    public final int getState() {
        return status.getState();
    }
}
