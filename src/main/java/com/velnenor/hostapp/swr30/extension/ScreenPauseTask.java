package com.velnenor.hostapp.swr30.extension;

import java.util.EmptyStackException;

final class ScreenPauseTask implements Runnable {
    final ExtensionScreen2 screen;
    final ScreenManager controller;
    
    ScreenPauseTask(ScreenManager controller, ExtensionScreen2 screen) {
        this.controller = controller;
        this.screen = screen;
    }
    
    @Override
    public final void run() {
        ScreenStack2 ms = this.controller.stack;
        ExtensionScreen2 ms2 = this.screen;
        try {
            // Only the current top gets the callback; peek on an empty stack throws
            // EmptyStackException, which is caught.
            if (ms2 == ms.screens.peek()) {
                ms2.pauseScreen();
            }
        } catch (EmptyStackException e) {
            ms.getClass();
        }
    }
}
