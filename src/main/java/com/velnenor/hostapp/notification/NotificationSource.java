/*
 * Read side of the notification list: the current sorted set, plus registration of listeners that
 * receive each new set.
 */
package com.velnenor.hostapp.notification;

import com.velnenor.smartwear.hostapp.util.Listener;

import java.util.SortedSet;

public interface NotificationSource {
    void addListener(Listener<SortedSet<NotificationEntry>> listener);

    void removeListener(Listener<SortedSet<NotificationEntry>> listener);

    SortedSet<NotificationEntry> getNotifications();
}
