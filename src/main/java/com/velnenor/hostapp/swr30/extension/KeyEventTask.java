/*
 * Runnable that delivers a key press to a screen on the handler thread, but only while that same
 * screen instance is the top of the manager's stack, since by the time it runs the screen may have
 * been covered or removed.
 */
package com.velnenor.hostapp.swr30.extension;

import java.util.EmptyStackException;

/**
 * Key event delegator task for the UI thread
 */
public final class KeyEventTask implements Runnable {
    final AccessoryScreen screen;
    final PressType event;
    final KeyType key;
    final ScreenManager manager;

    public KeyEventTask(ScreenManager manager, AccessoryScreen screen, KeyType keyType, PressType pressType) {
        this.manager = manager;
        this.screen = screen;
        this.key = keyType;
        this.event = pressType;
    }

    @Override
    public final void run() {
        AccessoryScreenStack stack = manager.stack;
        AccessoryScreen screen = this.screen;
        KeyType keyEvent = this.key;
        PressType pressEvent = this.event;
        try {
            // On an empty stack peek throws and the event is silently dropped.
            if (screen == stack.screens.peek()) {
                screen.onKeyEvent(keyEvent, pressEvent);
            }
        } catch (EmptyStackException e) {
        }
    }
}
