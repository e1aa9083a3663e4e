package com.velnenor.hostapp.widget;

import com.velnenor.hostapp.widget.model.WidgetInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Used to notify UpdateListeners when a watch face update has been received.
 */
public class WatchFaceUpdater {

    private static Class TAG = WatchFaceUpdater.class;

    /**
     * This is the caller's list, not a copy, so later changes made by the caller are visible here.
     */
    public final ArrayList<WidgetInfo> widgets;

    /**
     * Copy-on-write lets listeners be added or removed while a dispatch is iterating, without a
     * ConcurrentModificationException.
     */
    public CopyOnWriteArrayList<UpdateListener> listeners = new CopyOnWriteArrayList<UpdateListener>();

    /**
     * Creates a new WatchFaceUpdater instance.
     * 
     * @param widgets The list of WidgetInfos that will be passed to the UpdateListeners when a new
     *            update is received.
     */
    public WatchFaceUpdater(ArrayList<WidgetInfo> widgets) {
        this.widgets = widgets;
    }

    /**
     * Listeners run in registration order on the calling thread. An exception from one skips the
     * rest.
     */
    private void notifyListeners(List<WatchFaceUpdate> updates) {
        for (UpdateListener listener : listeners) {
            listener.onUpdate(updates);
        }
    }

    /**
     * Used to notify all UpdateListeners about a watch face update.
     *
     * @param updates The watch face updates.
     */
    public final void dispatchUpdate(List<WatchFaceUpdate> updates) {
        // Each update needs a non-null remoteReference. Otherwise this loop throws before any
        // listener is called.
        for (WatchFaceUpdate update : updates) {
            StringBuilder sb = new StringBuilder();
            sb.append("WatchFace update received. RemoteReferenceId: ");
            sb.append(update.remoteReference.toString());
            sb.append(" Value: ");
            sb.append(update.value);
        }
        notifyListeners(updates);
    }
}
