/*
 * Keeps listeners in a CopyOnWriteArrayList and calls each one with a value. Iteration uses a
 * snapshot, so listeners added or removed during a notification do not change that pass.
 * Subclasses change how each listener is called by overriding notifyListener.
 */
package com.velnenor.smartwear.hostapp.util;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Concurrent notifier class.
 */
public class Notifier<T> {

    protected final List<Listener<T>> listeners;

    public Notifier() {
        // The immutable empty list is copied into a new CopyOnWriteArrayList, and that copy is
        // what makes the list writable.
        this(Collections.<Listener<T>>emptyList());
    }

    public Notifier(Listener<T> listener) {
        this();
        // This constructor adds the listener without the duplicate check done in addListener.
        listeners.add(listener);
    }

    private Notifier(List<Listener<T>> listeners) {
        this.listeners = new CopyOnWriteArrayList<>(listeners);
    }

    public final void clear() {
        this.listeners.clear();
    }

    public final void addListener(Listener<T> t) {
        // Duplicates are detected with equals, so adding the same listener twice leaves one entry.
        if (!this.listeners.contains(t)) {
            this.listeners.add(t);
        }
    }

    /**
     * This is the single delivery hook that notifyListeners goes through, and MainThreadNotifier
     * overrides it.
     */
    protected void notifyListener(final Listener<T> t, T value) {
        t.onChange(value);
    }

    public void notifyListeners(T value) {
        for (Listener<T> cb : listeners) {
            notifyListener(cb, value);
        }
    }

    public final void removeListener(Listener<T> t) {
        this.listeners.remove(t);
    }

    public final boolean hasListeners() {
        return this.listeners.size() > 0;
    }
}
