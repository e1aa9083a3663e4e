/*
 * Listener type that receives the PairingResult of a pairing attempt.
 */
package com.velnenor.hostapp.swr30.connection;

import com.velnenor.smartwear.hostapp.util.Listener;

public interface PairingCallback extends Listener<PairingResult> {
}
