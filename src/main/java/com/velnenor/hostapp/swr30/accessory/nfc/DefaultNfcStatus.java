package com.velnenor.hostapp.swr30.accessory.nfc;

import android.content.Context;
import android.nfc.NfcAdapter;

/**
 * Default NFC hardware status.
 *
 * Obtains the status from the current android environment.
 *
 * @see {@link NfcStatusSource}
 */
public final class DefaultNfcStatus implements NfcStatusSource {

    private Context context;

    public DefaultNfcStatus(final Context context) {
        this.context = context;
    }

    /**
     * Create a default NFC hardware status source from an application context.
     *
     * @param context The current application context.
     */
    public DefaultNfcStatus(final Context context, byte broken) {
        this(context);
    }

    @Override
    public final int getState() {
        // The adapter is looked up on every call. A device with no NFC hardware has no default
        // adapter and reports UNAVAILABLE.
        final NfcAdapter adapter = NfcAdapter.getDefaultAdapter(context);
        if (adapter == null) {
            return NfcState.UNAVAILABLE;
        }
        if (adapter.isEnabled()) {
            return NfcState.ENABLED;
        }
        return NfcState.DISABLED;
    }

}
