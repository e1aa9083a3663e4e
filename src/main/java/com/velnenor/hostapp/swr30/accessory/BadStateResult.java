package com.velnenor.hostapp.swr30.accessory;

/**
 * Enum representing the result from the {@link BadStateCallback}.
 */
public enum BadStateResult {
    /**
     * The expected message did not arrive before the timeout.
     */
    BAD_STATE_DETECTED,

    /**
     * The expected message arrived before the timeout.
     */
    NO_BAD_STATE_DETECTED
}
