/*
 * Delivers notifications on the main thread: a listener is called directly when the caller is
 * already on the main looper, and otherwise a NotifyTask is posted to a main-looper Handler.
 */
package com.velnenor.smartwear.hostapp.util;

import android.os.Handler;
import android.os.Looper;

/**
 * {@link Notifier} that dispatches event handling on the
 * main thread.
 */
public final class MainThreadNotifier<T> extends Notifier<T> {

    protected final Handler mainHandler;

    public MainThreadNotifier(Listener<T> listener) {
        super(listener);
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public MainThreadNotifier() {
        super();
        mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public final void notifyListener(final Listener<T> t, final T value) {
        // From the main thread delivery is synchronous; from any other thread notifyListeners
        // returns before the listeners run.
        if(Looper.myLooper() == mainHandler.getLooper()) {
            t.onChange(value);
        } else {
            mainHandler.post(new NotifyTask(this, t, value));
        }
    }

    @Override
    public final void notifyListeners(T value) {
        // Walks a snapshot of the copy-on-write list, so posted tasks are queued in listener
        // order.
        for (Listener<T> t : listeners) {
            notifyListener(t, value);
        }
    }

}
