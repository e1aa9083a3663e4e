/*
 * Snapshot for a call being dialled, holding the number taken from the broadcast; a following
 * off-hook event reuses that number for the ongoing snapshot.
 */
package com.velnenor.hostapp.telephony;

final class OutgoingState implements CallInfo {
    final TelephonyStateTracker owner;

    final String phoneNumber;

    OutgoingState(TelephonyStateTracker owner, String phoneNumber) {
        this.owner = owner;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public final CallState getState() {
        return CallState.OUTGOING;
    }

    @Override
    public final String getPhoneNumber() {
        return phoneNumber;
    }
}
