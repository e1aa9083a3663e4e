/*
 * Reacts to each notification set from the source. The first entry matching the page's
 * notification replaces it and triggers rebindViews, but only when its uniqueId differs. When no
 * entry matches, the page finishes.
 */
package com.velnenor.hostapp.swr30.extension.notifications;

import com.velnenor.hostapp.notification.NotificationEntry;
import com.velnenor.smartwear.hostapp.util.Listener;

import java.util.SortedSet;

final class NotificationUpdateListener implements Listener {
    final NotificationPage owner;

    NotificationUpdateListener(NotificationPage page) {
        owner = page;
    }

    @Override
    public final void onChange(Object object) {
        for (NotificationEntry entry : (SortedSet<NotificationEntry>) object) {
            if (!owner.notification.matches(entry)) {
                continue;
            }
            NotificationEntry current = owner.notification;
            if (!(entry != null && current.uniqueId == entry.uniqueId)) {
                owner.notification = entry;
                owner.rebindViews();
            }
            // Returning here leaves the finish below for the case where the notification is no
            // longer in the set.
            return;
        }
        owner.finish();
    }
}
