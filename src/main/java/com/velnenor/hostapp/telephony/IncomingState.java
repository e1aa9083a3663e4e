/*
 * Snapshot for a ringing call, carrying the incoming number as the platform reported it; a later
 * off-hook event copies this number into the ongoing snapshot.
 */
package com.velnenor.hostapp.telephony;

final class IncomingState implements CallInfo {
    final TelephonyStateTracker owner;

    final String phoneNumber;

    IncomingState(TelephonyStateTracker owner, String phoneNumber) {
        this.owner = owner;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public final CallState getState() {
        return CallState.INCOMING;
    }

    @Override
    public final String getPhoneNumber() {
        return phoneNumber;
    }
}
