/*
 * Runs on the repository executor to empty the notification cache, then replaces any pending
 * refresh with a new one 500 ms out, so listeners are sent the emptied cache unless new posts
 * arrive first.
 */
package com.velnenor.hostapp.notification;

import java.util.concurrent.TimeUnit;

final class ClearNotificationsTask implements Runnable {
    final NotificationRepository repository;

    ClearNotificationsTask(NotificationRepository repository) {
        this.repository = repository;
    }

    @Override
    public final void run() {
        repository.cache.entries.clear();
        if (repository.scheduledUpdate != null) {
            // Cancelling with false lets a refresh that has already started finish, and drops one
            // that has not started yet.
            repository.scheduledUpdate.cancel(false);
        }
        repository.scheduledUpdate = repository.executor.schedule(new UpdateNotificationsTask(repository), 500, TimeUnit.MILLISECONDS);
    }
}
