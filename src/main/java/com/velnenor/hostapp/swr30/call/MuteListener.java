/*
 * Forwards mute changes to CallNotificationHandler.setMuted; unboxing means a null value throws
 * instead of being sent.
 */
package com.velnenor.hostapp.swr30.call;

import com.velnenor.hostapp.telephony.CallHandlingListener;

final class MuteListener implements CallHandlingListener {
    final CallNotificationHandler handler;

    MuteListener(CallNotificationHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onChange(Boolean mute) {
        handler.setMuted(mute.booleanValue());
    }
}
