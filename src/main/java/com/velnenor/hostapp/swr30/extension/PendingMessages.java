/*
 * Listener that ExtensionScreen adds when it must send messages before its connection is up; the
 * queued messages go out once on the next onStart, and the entry drops itself on any connection
 * change without sending.
 */
package com.velnenor.hostapp.swr30.extension;

import android.os.Message;

/**
 * Stores messages that should be sent when connected.
 */
final class PendingMessages implements ExtensionEventListener {

    final ExtensionScreen screen;
    final Message[] messages;

    PendingMessages(ExtensionScreen screen, Message[] messages) {
        this.screen = screen;
        this.messages = messages;
    }

    @Override
    public final void onStart() {
        for (Message m : messages) {
            screen.sendMessage(m);
        }
        // Removing itself before flushPending keeps the messages from being sent again on a later
        // onStart.
        screen.removeListener(this);
        screen.flushPending();
    }

    @Override
    public final void onMessageReceived(ExtensionScreen extensionScreen, Message msg) {
    }

    @Override
    public final void onConnectionChanged(ExtensionScreen extensionScreen,
                                    ExtensionServiceConnection extensionConnection) {
        screen.removeListener(this);
    }

}
