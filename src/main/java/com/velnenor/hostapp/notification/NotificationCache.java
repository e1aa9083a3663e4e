package com.velnenor.hostapp.notification;

import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The repository's entries by key, in posting order, and the order the published sets use. Until
 * the platform gives a ranking, newer notifications come first.
 */
final class NotificationCache implements Comparator<NotificationEntry> {

    final Map<String, NotificationEntry> entries = new LinkedHashMap<>();

    Comparator<NotificationEntry> comparator = this;

    /**
     * Newer notifications first; entries posted at the same time are ordered by key.
     */
    @Override
    public int compare(NotificationEntry a, NotificationEntry b) {
        int byTime = Long.compare(b.notification.when, a.notification.when);
        return byTime != 0 ? byTime : a.key.compareTo(b.key);
    }
}
