/*
 * Runnable that resumes its screen if it is on top of the manager's stack, pushing it first when
 * the stack is empty.
 */
package com.velnenor.hostapp.swr30.extension;

import java.util.EmptyStackException;

final class ScreenResumeTask implements Runnable {
    final AccessoryScreen screen;
    final ScreenManager controller;

    ScreenResumeTask(ScreenManager controller, AccessoryScreen screen) {
        this.controller = controller;
        this.screen = screen;
    }
    
    @Override
    public final void run() {
        AccessoryScreenStack ms = controller.stack;
        try {
            // On an empty stack the screen becomes the only entry, so the peek below finds it; a
            // non-empty stack is left as it is.
            if (ms.screens.isEmpty()) {
                ms.push(screen);
            }
            if (screen == ms.screens.peek()) {
                screen.resumeScreen();
            }
        } catch (EmptyStackException e) {
            ms.getClass();
        }
    }
}
