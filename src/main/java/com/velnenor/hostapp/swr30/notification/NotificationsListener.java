/*
 * Notification service subclass with a factory for a one-shot PendingIntent that starts this
 * service with the action "action_dismiss_all" and request code 0.
 */
package com.velnenor.hostapp.swr30.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.velnenor.hostapp.notification.NotificationService;

public class NotificationsListener extends NotificationService {

    public static PendingIntent createDismissAllIntent(Context context) {
        return PendingIntent.getService(context, 0, new Intent(context, NotificationsListener.class)
                .setAction("action_dismiss_all"), PendingIntent.FLAG_ONE_SHOT);
    }
}
