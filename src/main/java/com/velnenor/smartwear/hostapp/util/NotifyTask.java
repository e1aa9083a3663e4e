/*
 * A runnable that MainThreadNotifier posts to the main handler; when run, it calls the listener
 * with the value captured at posting time.
 */
package com.velnenor.smartwear.hostapp.util;

/**
 * Notification dispatcher task.
 */
final class NotifyTask implements Runnable {

    final Object value;
    final Listener listener;
    final MainThreadNotifier owner;


    NotifyTask(MainThreadNotifier owner, Listener listener, Object value) {
        this.owner = owner;
        this.listener = listener;
        this.value = value;
    }

    @Override
    public final void run() {
        listener.onChange(value);
    }
}
