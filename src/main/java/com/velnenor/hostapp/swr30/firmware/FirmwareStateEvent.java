package com.velnenor.hostapp.swr30.firmware;

/**
 * Parameter class for firmware state notifications.
 *
 * @see FotaManager
 */
public final class FirmwareStateEvent {
    /**
     * The current state
     */
    final FirmwareState state;

    /**
     * % complete during the upload (0..100)
     */
    final int progress;

    FirmwareStateEvent(FirmwareState state, int progress) {
        this.state = state;
        this.progress = progress;
    }
}
