package com.velnenor.hostapp.swr30.extension;

import java.util.EmptyStackException;

/**
 * Gesture screen delegation task to perform on the handler thread
 */
final class GestureTask implements Runnable {
    final ScreenManager manager;
    final ExtensionScreen2 screen;
    final ClickType event;

    GestureTask(ScreenManager manager, ExtensionScreen2 extensionScreen2, ClickType clickType) {
        this.manager = manager;
        this.screen = extensionScreen2;
        this.event = clickType;
    }

    /**
     * Delivered only if this exact instance is still on top when the task runs. A gesture for a
     * covered screen, or for an empty stack, is dropped.
     */
    @Override
    public final void run() {
        ScreenStack2 stack = manager.stack;
        ExtensionScreen2 screen = this.screen;
        ClickType event = this.event;
        try {
            if (screen == stack.screens.peek()) {
                screen.onGesture(event);
            }
        } catch (EmptyStackException e) {
        }
    }
}
