/*
 * Executor task that takes one incoming entry, drops it if its package is not selected, and swaps
 * in the public version of a secret notification. It then stores or removes the entry in the cache
 * by key. If the entry is alerting, and either it was stored or the cache held something for that
 * key, the task reschedules the 500 ms refresh.
 */
package com.velnenor.hostapp.notification;

import android.app.Notification;
import android.os.Build;

import java.util.concurrent.TimeUnit;

final class PostNotificationTask implements Runnable {
    final NotificationRepository repository;
    final NotificationEntry notification;

    PostNotificationTask(NotificationRepository repository, NotificationEntry notification) {
        this.repository = repository;
        this.notification = notification;
    }

    @Override
    public final void run() {
        // Unselected packages are ignored entirely: nothing is cached or removed, and no refresh
        // is scheduled.
        if (!repository.settings.isPackageSelected(notification.packageName)) {
            return;
        }

        notification.applyDefaults();

        // Secret notifications are replaced by their public version when one is provided
        NotificationEntry entryToPost;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (notification.notification.visibility == Notification.VISIBILITY_SECRET) {
                Notification publicNotification = notification.notification.publicVersion;
                if (publicNotification != null) {
                    // Built from the original entry and its public notification, with defaults
                    // applied separately.
                    NotificationEntry publicEntry = new NotificationEntry(notification, publicNotification);
                    publicEntry.applyDefaults();
                    entryToPost = publicEntry;
                } else {
                    entryToPost = notification;
                }
            } else {
                entryToPost = notification;
            }
        } else {
            entryToPost = notification;
        }

        boolean shouldPost;
        NotificationCache cache = repository.cache;
        // Kept unless it is local-only, or private, silent and not ongoing; for example, a
        // private, silent, non-ongoing entry takes the else branch and is removed from the cache.
        if (!entryToPost.isPrivate() || !entryToPost.isSilent() || entryToPost.isOngoing()) {
            if (entryToPost.isLocalOnly()) {
                shouldPost = false;
            } else {
                shouldPost = true;
            }
        } else {
            shouldPost = false;
        }

        NotificationEntry oldNotification;
        if (shouldPost) {
            NotificationEntry oldEntry = cache.entries.put(entryToPost.key, entryToPost);
            if (oldEntry != null) {
                oldNotification = oldEntry;
            } else {
                oldNotification = entryToPost;
            }
        } else {
            // A rejected entry also evicts any earlier version under the same key, so an update
            // that becomes local-only leaves the list.
            oldNotification = cache.entries.remove(entryToPost.key);
        }
        // oldNotification is non-null whenever the entry is stored, so a stored alerting entry
        // always schedules a refresh; a non-alerting change waits for a refresh triggered by
        // something else.
        if (oldNotification != null && entryToPost.alerting) {
            if (repository.scheduledUpdate != null) {
                repository.scheduledUpdate.cancel(false);
            }
            repository.scheduledUpdate = repository.executor.schedule(new UpdateNotificationsTask(repository), 500, TimeUnit.MILLISECONDS);
        }
    }
}
