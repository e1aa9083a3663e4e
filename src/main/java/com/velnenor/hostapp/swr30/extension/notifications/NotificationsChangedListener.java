/*
 * Watches a notification store on behalf of one screen and finishes that screen once its
 * notification is gone. On each change it scans the new set for an entry that isSameAs the tracked
 * notification and calls finish on the screen when none is found, which includes an empty set.
 */
package com.velnenor.hostapp.swr30.extension.notifications;

import com.velnenor.hostapp.notification.NotificationEntry;
import com.velnenor.hostapp.swr30.extension.BaseScreen;
import com.velnenor.smartwear.hostapp.util.Listener;

import java.util.SortedSet;

/**
 * Finishes the screen once its notification is no longer present.
 */
public final class NotificationsChangedListener implements Listener {
    private final BaseScreen extension;
    private final NotificationEntry notification;

    public NotificationsChangedListener(BaseScreen extension,
            NotificationEntry notification) {
        this.extension = extension;
        this.notification = notification;
    }

    @Override
    public final void onChange(Object newValue) {
        // The new value is cast to a SortedSet of entries, so any other type fails here.
        for (NotificationEntry entry : (SortedSet<NotificationEntry>) newValue) {
            if (notification.isSameAs(entry)) {
                return;
            }
        }
        extension.finish();
    }
}
