/*
 * Screen stack bound to a ScreenManager that, after the base push handling, asks the manager to
 * refresh its observers for every pushed screen; removal only runs the base handling.
 */
package com.velnenor.hostapp.swr30.extension;

final class ScreenStackListener extends AccessoryScreenStack {
    final ScreenManager manager;

    ScreenStackListener(ScreenManager manager) {
        this.manager = manager;
    }

    @Override
    protected final void onPushed(AccessoryScreen screen, int index) {
        super.onPushed(screen, index);
        if (screen instanceof ControlScreen) {
            manager.screens.indexOf(screen);
            manager.refreshObservers();
        } else {
            manager.refreshObservers();
        }
    }

    @Override
    protected final void onRemoved(AccessoryScreen screen, int index) {
        super.onRemoved(screen, index);
    }
}
