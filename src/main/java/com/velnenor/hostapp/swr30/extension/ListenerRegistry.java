/*
 * Holds an ExtensionScreen's event listeners and tells each of them of a connection state change.
 */
package com.velnenor.hostapp.swr30.extension;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

final class ListenerRegistry {
    /**
     * Thread safe list of listeners
     */
    List<ExtensionEventListener> listeners;

    ListenerRegistry() {
        // Copy-on-write iteration lets a listener remove itself during dispatch, as
        // PendingMessages does.
        listeners = new CopyOnWriteArrayList<ExtensionEventListener>();
    }

    public final void dispatchState(ExtensionScreen channel, ExtensionServiceConnection state) {
        for (ExtensionEventListener listener : listeners) {
            listener.onConnectionChanged(channel, state);
        }
    }
}
