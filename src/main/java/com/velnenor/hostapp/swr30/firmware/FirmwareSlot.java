package com.velnenor.hostapp.swr30.firmware;

/**
 * The firmware installation slots on the accessory.
 */
public enum FirmwareSlot {
    /**
     * No slot is selected.
     */
    NONE,

    /**
     * The first slot.
     */
    FIRST_SLOT,

    /**
     * The second slot.
     */
    SECOND_SLOT
}
