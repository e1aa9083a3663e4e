/*
 * Runnable that pauses its screen only if the screen is still on top of the manager's stack when
 * the task runs.
 */
package com.velnenor.hostapp.swr30.extension;

import java.util.EmptyStackException;

final class ScreenPauseTask implements Runnable {
    final AccessoryScreen screen;
    final ScreenManager controller;
    
    ScreenPauseTask(ScreenManager controller, AccessoryScreen screen) {
        this.controller = controller;
        this.screen = screen;
    }
    
    @Override
    public final void run() {
        // On an empty stack, peek throws; the exception is caught and the task does nothing.
        AccessoryScreenStack ms = this.controller.stack;
        try {
            if (screen == ms.screens.peek()) {
                screen.pauseScreen();
            }
        } catch (EmptyStackException e) {
            ms.getClass();
        }
    }
}
