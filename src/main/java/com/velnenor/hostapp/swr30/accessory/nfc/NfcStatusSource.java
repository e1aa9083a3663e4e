package com.velnenor.hostapp.swr30.accessory.nfc;

/**
 * Interface for getting the NFC status.
 *
 * NFC status information can be obtained from different sources using this
 * interface.
 *
 * @see {@link DefaultNfcStatus}
 */
public interface NfcStatusSource {

    /**
     * Get the current NFC state.
     *
     * @see NfcState
     * @return The current NFC state.
     */
    public int getState();

}
