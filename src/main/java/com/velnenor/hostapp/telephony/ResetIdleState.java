/*
 * IDLE snapshot with no number, produced each time the platform reports idle; by state and number
 * it matches IdleState.
 */
package com.velnenor.hostapp.telephony;

final class ResetIdleState implements CallInfo {
    final TelephonyStateTracker owner;

    ResetIdleState(TelephonyStateTracker owner) {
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
