/*
 * Runnable that empties the manager's screen stack when run.
 */
package com.velnenor.hostapp.swr30.extension;

public final class ReloadTask implements Runnable {
    final ScreenManager manager;

    public ReloadTask(ScreenManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        manager.stack.clear();
    }
}
