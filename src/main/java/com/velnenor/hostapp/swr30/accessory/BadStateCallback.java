package com.velnenor.hostapp.swr30.accessory;

/**
 * Callback interface for notifying the result of the 'bad state' test.
 */
public interface BadStateCallback {
    /**
     * Called when a 'bad state' probe has been completed.
     * @param result the result of the probe
     */
    public abstract void onBadState(BadStateResult result);
}
