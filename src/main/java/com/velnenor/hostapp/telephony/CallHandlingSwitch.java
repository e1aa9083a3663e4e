/*
 * Reports whether call handling is on and lets listeners follow its changes.
 */
package com.velnenor.hostapp.telephony;

public interface CallHandlingSwitch {

    void addSwitchListener(CallHandlingListener callHandlingListener);

    void removeSwitchListener(CallHandlingListener callHandlingListener);

    boolean isEnabled();
}
