/*
 * Decides which entries of a sorted set are new and worth alerting on, and remembers the dedup
 * keys it has already seen, so each key yields at most one output while it stays in the input.
 * filterNotifications first drops timed keys past their expiry, then forgets keys absent from the
 * input. It then returns, in the input's order, unseen entries that have visible text, are not
 * silent, ongoing, status-category or private, and are alerting.
 */
package com.velnenor.hostapp.notification;

import android.app.Notification;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.text.format.DateUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.SortedSet;

public class NotificationDeduplicator {
    private static final Class<NotificationDeduplicator> ownerClass = NotificationDeduplicator.class;
    /**
     * Dedup keys already seen; insistent ones carry an expiry so they can pass again after 15
     * minutes.
     */
    private final TimedSet<Long> recentlyPosted;

    public NotificationDeduplicator() {
        recentlyPosted = new TimedSet<>((byte) 0);
    }

    public final SortedSet<NotificationEntry> filterNotifications(SortedSet<NotificationEntry> entries) {
        // Drop keys whose expiry time has passed
        TimedSet<Long> recentlyPosted = this.recentlyPosted;
        // Expired keys leave both the set and its expiry map, so a later addWithExpiry records a
        // fresh time.
        Iterator<Long> expiryIterator = recentlyPosted.iterator();
        while (expiryIterator.hasNext()) {
            Long key = expiryIterator.next();
            if (recentlyPosted.expiryTimes.containsKey(key)
                    && SystemClock.elapsedRealtime() > recentlyPosted.expiryTimes.get(key).longValue()) {
                expiryIterator.remove();
                recentlyPosted.expiryTimes.remove(key);
            }
        }

        // Only the keys of this map are used, for the membership check below; a later entry with
        // the same dedupKey overwrites an earlier one.
        Map<Long, NotificationEntry> input = new HashMap<>();
        for (NotificationEntry entry : entries) {
            input.put(entry.dedupKey, entry);
        }
        // Keys whose notification has left the input are forgotten, so a notification removed and
        // posted again with the same key counts as new.
        Iterator<Long> outputIterator = this.recentlyPosted.iterator();
        while (outputIterator.hasNext()) {
            Long key = outputIterator.next();
            if (!input.containsKey(key)) {
                outputIterator.remove();
            }
        }

        // Uses the caller's comparator so the output order matches the input.
        SortedSet<NotificationEntry> filteredNotifications = new SortedNotificationSet(entries.comparator());
        for (NotificationEntry entry : entries) {
            Long key = entry.dedupKey;
            // The key is recorded before the checks below, so an entry filtered out now is not
            // reconsidered on later calls while it stays in the input.
            if (!this.recentlyPosted.contains(key)) {
                if (entry.isInsistent()) {
                    long expiresAt = SystemClock.elapsedRealtime() + 15 * DateUtils.MINUTE_IN_MILLIS;
                    this.recentlyPosted.addWithExpiry(entry.dedupKey, expiresAt);
                } else {
                    this.recentlyPosted.add(entry.dedupKey);
                }

                boolean hasBodyTextContent = false;
                Bundle extras = entry.notification.extras;
                if (extras != null) {
                    CharSequence title = (CharSequence) extras.get(Notification.EXTRA_TITLE);
                    CharSequence text = (CharSequence) extras.get(Notification.EXTRA_TEXT);
                    CharSequence bigText = (CharSequence) extras.get(Notification.EXTRA_BIG_TEXT);
                    // Content text counts if any one of title, text or big text is non-empty.
                    boolean hasContentText = !(TextUtils.isEmpty(title) && TextUtils.isEmpty(text) && TextUtils.isEmpty(bigText));
                    boolean hasTickerText = !TextUtils.isEmpty(entry.notification.tickerText);
                    if (hasContentText || hasTickerText) {
                        // Text alone is not enough: silent, ongoing, status-category and private
                        // entries are still excluded.
                        hasBodyTextContent = !entry.isSilent() && !entry.isOngoing() && !"status".equals(NotificationCompat.getCategory(entry.notification)) && !entry.isPrivate();
                    }
                }
                // Entries posted while the interruption filter blocked them carry alerting false
                // and are never returned.
                if (hasBodyTextContent && entry.alerting) {
                    filteredNotifications.add(entry);
                }
            }
        }
        return filteredNotifications;
    }
}
