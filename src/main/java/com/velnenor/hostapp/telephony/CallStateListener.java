/*
 * Translates the platform's call-state callbacks into CallInfo snapshots and hands them to the
 * owning TelephonyStateTracker through updateState. Idle and ringing map directly to snapshots,
 * while off-hook becomes an ongoing call that carries the number already held by the tracker's
 * current state.
 */
package com.velnenor.hostapp.telephony;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

public final class CallStateListener extends PhoneStateListener {
    final TelephonyStateTracker owner;

    public CallStateListener(TelephonyStateTracker owner) {
        this.owner = owner;
    }

    @Override
    public final void onCallStateChanged(int state, String phoneNumber) {
        new StringBuilder("onCallStateChanged: ").append(state).append(" : ").append(phoneNumber);

        if (state == TelephonyManager.CALL_STATE_IDLE) {
            // Uses ResetIdleState, not IdleState; both report IDLE with a null number.
            owner.updateState(new ResetIdleState(owner));
        } else if (state == TelephonyManager.CALL_STATE_RINGING) {
            owner.updateState(new IncomingState(owner, phoneNumber));
        } else if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
            // Off-hook keeps the number of the call that was ringing or dialled
            String currentPhoneNumber = owner.currentState.getPhoneNumber();
            owner.updateState(new OngoingState(owner, currentPhoneNumber));
        }
    }
}
