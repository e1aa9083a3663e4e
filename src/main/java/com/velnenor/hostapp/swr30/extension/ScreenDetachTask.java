package com.velnenor.hostapp.swr30.extension;

/**
 * Async screen removal task (for use on the handler thread)
 */
public final class ScreenDetachTask implements Runnable {
    final AccessoryScreen screen;
    final ScreenManager manager;

    public ScreenDetachTask(ScreenManager manager, AccessoryScreen screen) {
        this.manager = manager;
        this.screen = screen;
    }

    /**
     * Runs later on the handler thread, so the stack may have changed since this task was posted.
     */
    @Override
    public final void run() {
        manager.stack.remove(screen);
    }
}
