/*
 * Responds to a package joining the selection by clearing the service's loaded flag, queuing
 * removal of entries tagged with the service's runtime class, and reloading active notifications.
 */
package com.velnenor.hostapp.notification;

import com.velnenor.smartwear.hostapp.util.Listener;

final class ServiceListener implements Listener<NotificationEvent> {
    final NotificationService service;

    ServiceListener(NotificationService service) {
        this.service = service;
    }

    @Override
    public final void onChange(NotificationEvent value) {
        if (value == NotificationEvent.ADDED_PKG) {
            service.activeNotificationsLoaded = false;
            NotificationRepository repository = service.repository;
            // Queued before the reload's posts, so re-posted entries land after the purge on the
            // single-thread executor.
            repository.executor.execute(new RemoveByClassTask(repository, service.getClass()));
            service.loadActiveNotifications();
        }
    }
}
