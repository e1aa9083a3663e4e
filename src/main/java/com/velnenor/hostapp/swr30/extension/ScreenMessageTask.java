/*
 * Runnable that hands a type code and text to the screen's onMessage on the handler thread, with
 * no top-of-stack check, so it also reaches screens not currently shown.
 */
package com.velnenor.hostapp.swr30.extension;

/**
 * Message delegation task to perform on the handler thread
 */
final class ScreenMessageTask implements Runnable {
    final ScreenManager manager;
    final AccessoryScreen screen;
    final int type;
    final String message;

    ScreenMessageTask(ScreenManager manager, AccessoryScreen screen, int type, String message) {
        this.manager = manager;
        this.screen = screen;
        this.type = type;
        this.message = message;
    }

    @Override
    public final void run() {
        screen.onMessage(type, message);
    }
}
