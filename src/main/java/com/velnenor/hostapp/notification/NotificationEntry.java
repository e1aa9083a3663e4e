package com.velnenor.hostapp.notification;

import android.app.Notification;
import android.content.Context;
import android.media.session.MediaSession;
import android.os.Build;
import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

/**
 * One posted notification as the repository keeps it: who posted it, under which key, and the
 * service class that handles the block, dismiss and open actions for it.
 */
public class NotificationEntry {

    private static final AtomicLong postings = new AtomicLong();

    /**
     * Request codes for the pending intents built for an entry's actions; each use takes the
     * next value, so the intents never replace each other.
     */
    public static int requestCode;

    /**
     * Packages whose notifications always count as alerting.
     */
    public static final Set<String> priorityKeys = new HashSet<>();

    public final String packageName;
    public final String tag;
    public final int id;
    public final String key;
    public final Notification notification;
    /**
     * The service that posted the entry and that handles its actions.
     */
    public final Class activityClass;
    /**
     * False when the current interruption filter keeps the notification from alerting.
     */
    public final boolean alerting;
    final boolean allowDelete;
    /**
     * Identifies one posting; every posting, including an update under the same key, gets a new
     * value.
     */
    public final long uniqueId;
    /**
     * The key the deduplicator lets through only once; set by {@link #applyDefaults()}.
     */
    public Long dedupKey;

    public NotificationEntry(String packageName, String tag, int id, String key,
            Notification notification, boolean allowDelete, Class activityClass,
            boolean alerting) {
        this.packageName = packageName;
        this.tag = tag;
        this.id = id;
        this.key = key;
        this.notification = notification;
        this.allowDelete = allowDelete;
        this.activityClass = activityClass;
        this.alerting = alerting;
        this.uniqueId = postings.incrementAndGet();
    }

    /**
     * An entry without an owning service.
     */
    NotificationEntry(String packageName, String tag, int id, String key,
            Notification notification, boolean allowDelete, boolean alerting, byte unused) {
        this(packageName, tag, id, key, notification, allowDelete, null, alerting);
    }

    /**
     * The same posting as source, shown with another notification, such as its public version.
     */
    public NotificationEntry(NotificationEntry source, Notification notification) {
        this.packageName = source.packageName;
        this.tag = source.tag;
        this.id = source.id;
        this.key = source.key;
        this.notification = notification;
        this.allowDelete = source.allowDelete;
        this.activityClass = source.activityClass;
        this.alerting = source.alerting;
        this.uniqueId = source.uniqueId;
        this.dedupKey = source.dedupKey;
    }

    /**
     * The key a notification gets when the platform gives none, built from package, id and tag.
     */
    public static String buildKey(String packageName, int id, String tag) {
        return packageName + "|" + id + "|" + tag;
    }

    public static boolean hasFlag(long flags, long mask) {
        return (flags & mask) != 0;
    }

    /**
     * Gives the entry the values it does not have yet: the dedup key is the posting's id.
     */
    public void applyDefaults() {
        if (dedupKey == null) {
            dedupKey = uniqueId;
        }
    }

    /**
     * True for a notification its poster marked as local only, which is not to be shown on
     * another device.
     */
    public boolean isLocalOnly() {
        return hasFlag(notification.flags, Notification.FLAG_LOCAL_ONLY);
    }

    /**
     * True for a notification that neither alerts nor shows.
     */
    public boolean isDismissed() {
        return !alerting;
    }

    /**
     * True when the user may dismiss the notification from the accessory.
     */
    public boolean isDismissible() {
        return allowDelete && !hasFlag(notification.flags,
                Notification.FLAG_ONGOING_EVENT | Notification.FLAG_NO_CLEAR);
    }

    public boolean isOngoing() {
        return hasFlag(notification.flags, Notification.FLAG_ONGOING_EVENT);
    }

    /**
     * True for a notification whose content must stay hidden.
     */
    public boolean isPrivate() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                && notification.visibility == Notification.VISIBILITY_SECRET;
    }

    public boolean isSilent() {
        return notification.priority <= Notification.PRIORITY_MIN;
    }

    /**
     * True for a notification that keeps alerting until it is handled; the deduplicator lets it
     * through again after a while.
     */
    public boolean isInsistent() {
        return hasFlag(notification.flags, Notification.FLAG_INSISTENT);
    }

    /**
     * True when both entries stand for the same notification, possibly in different postings.
     */
    public boolean isSameAs(NotificationEntry other) {
        return other != null && TextUtils.equals(key, other.key);
    }

    /**
     * The same as {@link #isSameAs(NotificationEntry)}.
     */
    public boolean matches(NotificationEntry other) {
        return isSameAs(other);
    }

    /**
     * True when both entries belong to the same group of the same package.
     */
    public boolean isGroupedWith(NotificationEntry other) {
        if (other == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH || !TextUtils.equals(packageName,
                other.packageName)) {
            return false;
        }
        String group = notification.getGroup();
        return group != null && group.equals(other.notification.getGroup());
    }

    /**
     * The media session the notification controls, or null.
     */
    public MediaSession.Token getMediaSessionToken(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP || notification.extras == null) {
            return null;
        }
        Object token = notification.extras.get(Notification.EXTRA_MEDIA_SESSION);
        return token instanceof MediaSession.Token ? (MediaSession.Token) token : null;
    }
}
