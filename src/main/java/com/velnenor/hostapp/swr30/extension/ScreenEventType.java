package com.velnenor.hostapp.swr30.extension;

/**
 * What a changed slot (ControlSlot.slot) means to observers of a ControlScreen.
 */
public final class ScreenEventType {
    public static final int PREVIEW_IMAGE_CHANGED = SlotType.NORMAL;
    public static final int START_IMAGE_CHANGED = SlotType.SELECTED;
    public static final int ACTIVE_IMAGE_CHANGED = SlotType.ACTIVE;
    /**
     * updateDescriptor notifies the normal slot.
     */
    public static final int UPDATED = SlotType.NORMAL;

    private ScreenEventType() {
    }
}
