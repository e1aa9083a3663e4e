/*
 * Executor task that rebuilds the published list: it copies all cached entries into a new set
 * sorted by the cache's current comparator, swaps it into the repository and notifies listeners.
 */
package com.velnenor.hostapp.notification;

import java.util.TreeSet;

final class UpdateNotificationsTask implements Runnable {
    final NotificationRepository repository;

    UpdateNotificationsTask(NotificationRepository repository) {
        this.repository = repository;
    }

    @Override
    public final void run() {
        NotificationCache cache = repository.cache;
        TreeSet<NotificationEntry> sorted = new SortedNotificationSet(cache.comparator);
        // Entries the comparator treats as equal collapse into one.
        sorted.addAll(cache.entries.values());
        repository.notifications = sorted;
        repository.listeners.notifyListeners(repository.notifications);
    }
}
