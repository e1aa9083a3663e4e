package com.velnenor.hostapp.widget;

import com.velnenor.hostapp.widget.model.StateType;

/**
 * Contains a new value for a StateType.
 */
public final class WatchFaceUpdate {
    /**
     * The id of the WatchFace state.
     */
    public final StateType remoteReference;
    /**
     * The updated value.
     */
    public final int value;

    /**
     * The constructor.
     * @param remoteReference The id of the state.
     * @param value The value to update.
     */
    public WatchFaceUpdate(StateType remoteReference, int value) {
        // No validation happens here. A null remoteReference is accepted, but
        // WatchFaceUpdater.dispatchUpdate then throws.
        this.remoteReference = remoteReference;
        this.value = value;
    }
}
