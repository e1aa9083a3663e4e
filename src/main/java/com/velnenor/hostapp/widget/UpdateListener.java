package com.velnenor.hostapp.widget;

import java.util.List;

/**
 * Receives a call when a watch face update has been received.
 */
public interface UpdateListener {

    /**
     * Called when the watch face have been updated with new values.
     * @param updates The new values along with their respective ID:s.
     */
    void onUpdate(List<WatchFaceUpdate> updates);
}
