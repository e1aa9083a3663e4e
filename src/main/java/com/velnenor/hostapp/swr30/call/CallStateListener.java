/*
 * Forwards every call-info change to CallNotificationHandler.notifyCallState, so each change
 * produces one call-state message to the accessory.
 */
package com.velnenor.hostapp.swr30.call;

import com.velnenor.hostapp.telephony.CallInfo;
import com.velnenor.hostapp.telephony.CallInfoListener;

final class CallStateListener implements CallInfoListener {
    final CallNotificationHandler handler;

    CallStateListener(CallNotificationHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onChange(CallInfo callInfo) {
        handler.notifyCallState(callInfo);
    }
}
