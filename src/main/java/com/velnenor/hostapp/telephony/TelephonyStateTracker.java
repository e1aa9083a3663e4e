/*
 * Holds the latest call snapshot and broadcasts each replacement to CallInfo listeners through a
 * MainThreadNotifier. CallStateListener and OutgoingCallReceiver build new snapshots and pass them
 * to updateState, which assigns currentState before notifying. The tracker starts in IdleState and
 * keeps the application context rather than the context passed in.
 */
package com.velnenor.hostapp.telephony;

import android.content.Context;
import android.telephony.PhoneStateListener;

import com.velnenor.smartwear.hostapp.util.MainThreadNotifier;

public class TelephonyStateTracker implements CallStateSource {
    private static final Class<?> selfClass = TelephonyStateTracker.class;

    final MainThreadNotifier<CallInfo> listeners = new MainThreadNotifier<>();

    CallInfo currentState = new IdleState(this);

    public final Context context;
    public PhoneStateListener phoneStateListener;
    public OutgoingCallReceiver receiver;

    public TelephonyStateTracker(Context applicationContext) {
        this.context = applicationContext.getApplicationContext();
    }

    void updateState(CallInfo newState) {
        Object[] params = new Object[2];
        params[0] = newState.getState().toString();
        params[1] = newState.getPhoneNumber();

        currentState = newState;
        listeners.notifyListeners(currentState);
    }

    @Override
    public final CallInfo getState() {
        return currentState;
    }

    @Override
    public final void addStateListener(CallInfoListener listener) {
        listeners.addListener(listener);
    }

    @Override
    public final void removeStateListener(CallInfoListener listener) {
        listeners.removeListener(listener);
    }
}
