package com.velnenor.hostapp.swr30.extension;

/**
 * Pushes its screen when run; ScreenStack2.push ignores a screen already on the stack.
 */
public final class ScreenPushTask implements Runnable {
    final ScreenManager controller;
    final ExtensionScreen2 screen;

    public ScreenPushTask(ScreenManager controller, ExtensionScreen2 screen) {
        this.controller = controller;
        this.screen = screen;
    }
    
    @Override
    public final void run() {
        controller.stack.push(screen);
    }
}
