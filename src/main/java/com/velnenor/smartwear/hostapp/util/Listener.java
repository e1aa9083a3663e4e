package com.velnenor.smartwear.hostapp.util;

/**
 * Generic listener interface.
 */
public interface Listener<T> {
    /**
     * Receives each notified value on the thread the notifier chooses.
     */
    void onChange(T value);
}
