/*
 * Executor task that drops one cached entry by key and reschedules the debounced refresh. A key
 * not in the cache still schedules a refresh, which republishes the unchanged contents.
 */
package com.velnenor.hostapp.notification;

import java.util.concurrent.TimeUnit;

final class RemoveNotificationTask implements Runnable {
    final NotificationRepository repository;
    final String key;

    RemoveNotificationTask(NotificationRepository repository, String key) {
        this.repository = repository;
        this.key = key;
    }

    @Override
    public final void run() {
        String key = this.key;
        NotificationRepository repository = this.repository;
        repository.cache.entries.remove(key);
        // Replacing the pending refresh restarts the 500 ms window with each change.
        if (repository.scheduledUpdate != null) {
            repository.scheduledUpdate.cancel(false);
        }
        repository.scheduledUpdate = repository.executor.schedule(new UpdateNotificationsTask(repository), 500, TimeUnit.MILLISECONDS);
    }
}
