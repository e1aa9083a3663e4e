/*
 * Snapshot for a connected call. Its number is inherited from the preceding snapshot, so it is
 * null when off-hook followed an idle one.
 */
package com.velnenor.hostapp.telephony;

final class OngoingState implements CallInfo {
    final TelephonyStateTracker owner;

    final String phoneNumber;

    OngoingState(TelephonyStateTracker owner, String phoneNumber) {
        this.owner = owner;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public final CallState getState() {
        return CallState.ONGOING;
    }

    @Override
    public final String getPhoneNumber() {
        return phoneNumber;
    }
}
