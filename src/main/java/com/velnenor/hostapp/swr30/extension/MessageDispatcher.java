/*
 * Set by ExtensionScreen as its message handler's listener, it hands each incoming message to
 * every listener registered on that screen at the time.
 */
package com.velnenor.hostapp.swr30.extension;

import android.os.Message;

/**
 * Delivers messages received for an {@link ExtensionScreen} to its listeners.
 */
final class MessageDispatcher implements ExtensionMessageListener {
    final ExtensionScreen screen;

    MessageDispatcher(ExtensionScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onMessage(Message message) {
        final ExtensionScreen extension = screen;

        for (ExtensionEventListener listener : extension.listeners.listeners) {
            listener.onMessageReceived(extension, message);
        }
    }
}
