/*
 * TreeSet of entries ordered by the given comparator; entries comparing equal are kept once.
 */
package com.velnenor.hostapp.notification;

import java.util.Comparator;
import java.util.TreeSet;

public final class SortedNotificationSet extends TreeSet<NotificationEntry> {
    public SortedNotificationSet(Comparator<? super NotificationEntry> comparator) {
        super(comparator);
    }
}
