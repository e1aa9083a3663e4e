package com.velnenor.tagmanager;

/**
 * Started on its own thread once the container has loaded: pushes the events queued so far and
 * then lets pushEvent write to the data layer directly. Both steps hold LOCK, so no event is queued
 * between them and left behind.
 */
final class ContainerReadyTask implements Runnable {
    final ContainerLoadCallback callback;

    ContainerReadyTask(ContainerLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        synchronized (TagManagerInstance.LOCK) {
            TagManagerInstance.flushPendingEvents(callback.container);
            TagManagerInstance.markInitialized(callback.container);
        }
    }
}
