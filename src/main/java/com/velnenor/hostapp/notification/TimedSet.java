/*
 * HashSet that can also record an expiry time per element; plain add stores no time, and callers
 * remove expired elements and their times themselves.
 */
package com.velnenor.hostapp.notification;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

final class TimedSet<T> extends HashSet<T> {
    final Map<T, Long> expiryTimes;

    private TimedSet() {
        expiryTimes = new HashMap<>();
    }

    TimedSet(byte unused) {
        this();
    }

    /**
     * The time is recorded only when the element is newly added, so re-adding keeps the first
     * expiry.
     */
    public final boolean addWithExpiry(T element, long expiresAt) {
        if (super.add(element)) {
            expiryTimes.put(element, Long.valueOf(expiresAt));
            return true;
        }
        return false;
    }
}
