/*
 * Executor task that removes every cached entry whose activityClass equals the given class, then
 * reschedules the 500 ms refresh so listeners get the reduced list. Matching uses exact class
 * equality, so subclasses and superclasses of the given class are not removed.
 */
package com.velnenor.hostapp.notification;

import java.util.Iterator;
import java.util.SortedSet;
import java.util.concurrent.TimeUnit;

final class RemoveByClassTask implements Runnable {
    final NotificationRepository repository;
    final Class ownerClass;

    RemoveByClassTask(NotificationRepository repository, Class ownerClass) {
        this.repository = repository;
        this.ownerClass = ownerClass;
    }

    @Override
    public final void run() {
        NotificationCache cache = repository.cache;
        SortedSet<NotificationEntry> removed = new SortedNotificationSet(cache.comparator);
        // Removing through the values-view iterator deletes the entry from the map itself.
        Iterator<NotificationEntry> iterator = cache.entries.values().iterator();
        while (iterator.hasNext()) {
            NotificationEntry entry = iterator.next();
            if (ownerClass.equals(entry.activityClass)) {
                iterator.remove();
                removed.add(entry);
            }
        }
        // Runs whether or not anything matched, so a refresh always follows.
        if (repository.scheduledUpdate != null) {
            repository.scheduledUpdate.cancel(false);
        }
        repository.scheduledUpdate = repository.executor.schedule(new UpdateNotificationsTask(repository), 500, TimeUnit.MILLISECONDS);
    }
}
