package com.velnenor.hostapp.swr30.firmware;

/**
 * The states of the firmware update process.
 */
public enum FotaState {
    /**
     * FINISHED follows only UPLOADED; FAILED may follow any state.
     */
    IDLE,
    STARTED,
    UPLOADED,
    FINISHED,
    FAILED
}
