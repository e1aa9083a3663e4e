package com.velnenor.hostapp.swr30.extension;

import java.util.EmptyStackException;

final class ScreenResumeTask implements Runnable {
    final ExtensionScreen2 screen;
    final ScreenManager controller;

    ScreenResumeTask(ScreenManager controller, ExtensionScreen2 screen) {
        this.controller = controller;
        this.screen = screen;
    }
    
    @Override
    public final void run() {
        ScreenStack2 ms = controller.stack;
        ExtensionScreen2 ms2 = screen;
        try {
            // An empty stack first receives this screen, so the peek below cannot throw and this
            // screen is the top.
            if (ms.screens.isEmpty()) {
                ms.push(ms2);
            }
            // Only the top screen gets the callback; a screen lower down is left untouched.
            if (ms2 == ms.screens.peek()) {
                ms2.resumeScreen();
            }
        } catch (EmptyStackException e) {
            ms.getClass();
        }
    }
}
