package com.velnenor.hostapp.swr30.extension;

/**
 * Values of ControlScreen.state. A screen goes IDLE, STARTED (onShow), RESUMED (resumeScreen),
 * PAUSED (pauseScreen) and back to IDLE (onDestroy).
 */
public final class ControlState {
    public static final int IDLE = 0;
    public static final int STARTED = 1;
    public static final int RESUMED = 2;
    public static final int PAUSED = 3;
    /**
     * The resumed screen is the one shown on the accessory.
     */
    public static final int VISIBLE = RESUMED;

    private ControlState() {
    }
}
