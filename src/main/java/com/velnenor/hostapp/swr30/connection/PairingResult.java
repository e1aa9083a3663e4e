/*
 * Outcomes that a PairingController reports to its callbacks when pairing ends.
 */
package com.velnenor.hostapp.swr30.connection;

public enum PairingResult {
    FOUND,
    NOT_CONNECTED,
    FAILED
}
