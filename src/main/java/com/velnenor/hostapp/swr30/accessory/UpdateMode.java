package com.velnenor.hostapp.swr30.accessory;

/**
 * Enum representing the update module's mode.
 */
public enum UpdateMode {

    /**
     * Reordering these constants changes ordinal() and the order of values().
     */
    OFF,
    AUTO,
    MANUAL,
    MANUAL_WITH_AUTO_FALLBACK

}
