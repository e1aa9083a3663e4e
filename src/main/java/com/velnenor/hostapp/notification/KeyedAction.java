/*
 * Notification action that also carries a string key, set at construction, with everything else
 * passed straight to the support-library action constructor.
 */
package com.velnenor.hostapp.notification;

import android.app.PendingIntent;
import android.support.v4.app.NotificationCompat;

public final class KeyedAction extends NotificationCompat.Action {
    public final String key;

    public KeyedAction(int icon, CharSequence title, PendingIntent actionIntent, String key) {
        super(icon, title, actionIntent);
        this.key = key;
    }
}
