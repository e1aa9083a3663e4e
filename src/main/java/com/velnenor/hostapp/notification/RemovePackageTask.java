/*
 * Executor task that removes every cached entry belonging to one package, queued when that package
 * is unselected. It then cancels any pending refresh and schedules a new one 500 ms later, whether
 * or not anything matched.
 */
package com.velnenor.hostapp.notification;

import java.util.Iterator;
import java.util.SortedSet;
import java.util.concurrent.TimeUnit;

final class RemovePackageTask implements Runnable {
    final NotificationRepository repository;
    final String packageName;

    RemovePackageTask(NotificationRepository repository, String packageName) {
        this.repository = repository;
        this.packageName = packageName;
    }

    @Override
    public final void run() {
        NotificationCache cache = repository.cache;
        SortedSet<NotificationEntry> removed = new SortedNotificationSet(cache.comparator);
        // Removing through the values-view iterator deletes the entry from the cache map itself.
        Iterator<NotificationEntry> iterator = cache.entries.values().iterator();
        while (iterator.hasNext()) {
            NotificationEntry entry = iterator.next();
            if (packageName.equals(entry.packageName)) {
                iterator.remove();
                removed.add(entry);
            }
        }
        if (repository.scheduledUpdate != null) {
            repository.scheduledUpdate.cancel(false);
        }
        repository.scheduledUpdate = repository.executor.schedule(new UpdateNotificationsTask(repository), 500, TimeUnit.MILLISECONDS);
    }
}
