/*
 * Drops group summary notifications that share the set with at least one other member of their
 * group, and keeps everything else in the input's order.
 */
package com.velnenor.hostapp.notification;

import android.support.v4.app.NotificationCompat;

import java.util.SortedSet;

public final class SummaryFilter {
    public static SortedSet<NotificationEntry> filterSummaries(SortedSet<NotificationEntry> notifications) {
        SortedSet<NotificationEntry> filtered = new SortedNotificationSet(notifications.comparator());
        boolean summary;
        for (NotificationEntry entry : notifications) {
            if (NotificationCompat.isGroupSummary(entry.notification)) {
                summary = false;
                // Each summary is checked against every entry; a summary alone in its group is
                // kept.
                for (NotificationEntry other : notifications) {
                    if (!other.isSameAs(entry) && other.isGroupedWith(entry)) {
                        summary = true;
                        break;
                    }
                }
                if (!summary) {
                    filtered.add(entry);
                }
            } else {
                filtered.add(entry);
            }
        }
        return filtered;
    }
}
