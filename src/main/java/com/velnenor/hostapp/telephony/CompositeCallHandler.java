/*
 * Puts three separate collaborators behind one object that implements the switch, state-source and
 * ringer-muting contracts at once. Each method forwards straight to the matching delegate with no
 * added logic. Listener registration, state and ringer behavior are therefore exactly those of the
 * objects passed in.
 */
package com.velnenor.hostapp.telephony;

public final class CompositeCallHandler implements CallHandlingSwitch, CallStateSource, RingerMuteable {
    private final CallHandlingSwitch callHandlingSwitch;
    private final CallStateSource stateSource;
    private final RingerMuteable ringerMuter;

    /**
     * The argument order differs from the field order: state source first, then switch, then
     * muter. No argument is checked for null, so a null delegate fails only when one of its
     * forwarded methods is first called.
     */
    public CompositeCallHandler(
            CallStateSource stateSource,
            CallHandlingSwitch callHandlingSwitch,
            RingerMuteable ringerMuter) {
        this.stateSource = stateSource;
        this.callHandlingSwitch = callHandlingSwitch;
        this.ringerMuter = ringerMuter;
    }

    @Override
    public final CallInfo getState() {
        return stateSource.getState();
    }

    @Override
    public final void addSwitchListener(CallHandlingListener callHandlingListener) {
        callHandlingSwitch.addSwitchListener(callHandlingListener);
    }

    @Override
    public final void addStateListener(CallInfoListener callInfoListener) {
        stateSource.addStateListener(callInfoListener);
    }

    @Override
    public final void removeSwitchListener(CallHandlingListener callHandlingListener) {
        callHandlingSwitch.removeSwitchListener(callHandlingListener);
    }

    @Override
    public final void removeStateListener(CallInfoListener callInfoListener) {
        stateSource.removeStateListener(callInfoListener);
    }

    @Override
    public final boolean isEnabled() {
        return callHandlingSwitch.isEnabled();
    }

    @Override
    public final void muteRinger() {
        ringerMuter.muteRinger();
    }
}
