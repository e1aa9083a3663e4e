/*
 * Observer payload that pairs a control screen with the SlotType code of what changed.
 */
package com.velnenor.hostapp.swr30.extension;

public final class ControlSlot {
    public final ControlScreen control;
    public final int slot;
    
    ControlSlot(ControlScreen control, int slot) {
        this.control = control;
        this.slot = slot;
    }
}
