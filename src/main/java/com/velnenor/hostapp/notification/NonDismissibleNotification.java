/*
 * Notification entry whose isDismissible always returns false, so the service's dismiss-all
 * handling skips it, while the trailing byte argument is passed through unchanged.
 */
package com.velnenor.hostapp.notification;

import android.app.Notification;

final class NonDismissibleNotification extends NotificationEntry {

    public NonDismissibleNotification(String packageName, String tag, int id, String key, Notification notification, boolean allowDelete, boolean alerting) {
        super(packageName, tag, id, key, notification, allowDelete, alerting, (byte) 0);
    }

    @Override
    public final boolean isDismissible() {
        return false;
    }
}
