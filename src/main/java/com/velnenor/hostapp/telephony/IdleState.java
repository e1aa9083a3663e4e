/*
 * Initial snapshot the tracker holds before any phone event: state IDLE with a null number.
 */
package com.velnenor.hostapp.telephony;

final class IdleState implements CallInfo {
    final TelephonyStateTracker owner;

    IdleState(TelephonyStateTracker owner) {
        this.owner = owner;
    }

    @Override
    public final CallState getState() {
        return CallState.IDLE;
    }

    @Override
    public final String getPhoneNumber() {
        return null;
    }
}
