package com.velnenor.hostapp.swr30.extension;

/**
 * Physical key the user pressed.
 */
public enum KeyType {
    /**
     * Declaration order sets each ordinal(); keep it if ordinals are stored or sent.
     */
    KEY_VOL_DOWN,
    KEY_VOL_UP,
    KEY_MAIN
}
