/*
 * The four call phases told apart: none, ringing, dialled, connected.
 */
package com.velnenor.hostapp.telephony;

public enum CallState {
    IDLE,
    INCOMING,
    OUTGOING,
    ONGOING,
}
