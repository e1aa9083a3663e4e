/*
 * Runnable posted to the manager's handler that forwards a tap gesture to a screen only if that
 * screen is still the top of the manager's stack when the task runs.
 */
package com.velnenor.hostapp.swr30.extension;

import java.util.EmptyStackException;

/**
 * Gesture screen delegation task to perform on the handler thread
 */
final class GestureTask implements Runnable {
    final ScreenManager manager;
    final AccessoryScreen screen;
    final ClickType event;

    GestureTask(ScreenManager manager, AccessoryScreen screen, ClickType clickType) {
        this.manager = manager;
        this.screen = screen;
        this.event = clickType;
    }

    @Override
    public final void run() {
        AccessoryScreenStack stack = manager.stack;
        AccessoryScreen screen = this.screen;
        ClickType event = this.event;
        try {
            // Identity check against the top; an empty stack makes peek throw, and the gesture is
            // dropped.
            if (screen == stack.screens.peek()) {
                screen.onGesture(event);
            }
        } catch (EmptyStackException e) {
        }
    }
}
