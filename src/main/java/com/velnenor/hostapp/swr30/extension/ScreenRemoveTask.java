package com.velnenor.hostapp.swr30.extension;

import java.util.EmptyStackException;

/**
 * Removes the screen from the controller's stack and notifies only if it was there; onRemovedFromStack
 * is called either way.
 */
final class ScreenRemoveTask implements Runnable {
    final AccessoryScreen screen;
    final ScreenManager controller;
    
    ScreenRemoveTask(ScreenManager controller, AccessoryScreen screen) {
        this.controller = controller;
        this.screen = screen;
    }
    
    @Override
    public final void run() {
        try {
            if (controller.stack.remove(screen) != null) {
                controller.sendShowScreen(screen);
            }
            screen.onRemovedFromStack();
        } catch (EmptyStackException e) {
        }
    }
}
