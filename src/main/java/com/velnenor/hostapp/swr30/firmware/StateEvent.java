package com.velnenor.hostapp.swr30.firmware;

/**
 * Parameter class for state notifications.
 *
 * @see FirmwareUpdater
 */
public final class StateEvent {
    /**
     * The current state
     */
    FotaState state;

    /**
     * % complete during the upload (0..100)
     */
    int progress;

    /**
     * Holds the state and progress at dispatch time, so later changes to the updater don't affect
     * it.
     */
    StateEvent(FotaState state, int progress) {
        this.state = state;
        this.progress = progress;
    }
}
