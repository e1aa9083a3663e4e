/*
 * Exposes the current call snapshot and lets listeners subscribe to later ones.
 */
package com.velnenor.hostapp.telephony;

public interface CallStateSource {

    CallInfo getState();

    void addStateListener(CallInfoListener callInfoListener);

    void removeStateListener(CallInfoListener callInfoListener);
}
