package com.velnenor.hostapp.swr30.extension;

/**
 * How an ExtensionScreen reads its ControlState when the extension connects or disconnects.
 */
final class ScreenState {
    /**
     * On the stack but hidden: sends restart the unbind timeout.
     */
    static final int ACTIVE = ControlState.PAUSED;
    /**
     * Shown: the extension was stopped (3) when the screen was last paused, so a connection
     * starts it again (4).
     */
    static final int PAUSED = ControlState.RESUMED;
    /**
     * Not on the accessory's stack.
     */
    static final int DESTROYED = ControlState.IDLE;

    private ScreenState() {
    }
}
