package com.velnenor.hostapp.swr30.extension;

/**
 * The icon slot of a ControlScreen that a ControlSlot reports as changed.
 */
public final class SlotType {
    /**
     * The preview icon; a descriptor change is reported on this slot too.
     */
    public static final int NORMAL = 0;
    public static final int SELECTED = 1;
    public static final int ACTIVE = 2;

    private SlotType() {
    }
}
