package com.velnenor.hostapp.swr30.extension;

/**
 * Pushes its screen when run; AccessoryScreenStack.push ignores a screen already on the stack.
 */
public final class ScreenPushTask implements Runnable {
    final ScreenManager controller;
    final AccessoryScreen screen;

    public ScreenPushTask(ScreenManager controller, AccessoryScreen screen) {
        this.controller = controller;
        this.screen = screen;
    }
    
    @Override
    public final void run() {
        controller.stack.push(screen);
    }
}
