/*
 * Runnable that calls onReset on its screen; the controller it holds is not read.
 */
package com.velnenor.hostapp.swr30.extension;

final class ScreenResetTask implements Runnable {
    final AccessoryScreen screen;
    final ScreenManager controller;
    
    ScreenResetTask(ScreenManager controller, AccessoryScreen screen) {
        this.controller = controller;
        this.screen = screen;
    }
    
    @Override
    public final void run() {
        screen.onReset();
    }
}
