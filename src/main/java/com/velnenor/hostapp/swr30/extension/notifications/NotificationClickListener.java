/*
 * Click handler bound to one notification entry; any click passes the owning
 * NotificationListExtension and that entry to its static openNotification.
 */
package com.velnenor.hostapp.swr30.extension.notifications;

import android.view.View;

import com.velnenor.hostapp.notification.NotificationEntry;

final class NotificationClickListener implements View.OnClickListener {
    final NotificationListExtension owner;
    final NotificationEntry notification;

    NotificationClickListener(NotificationListExtension extension, NotificationEntry entry) {
        owner = extension;
        notification = entry;
    }

    @Override
    public final void onClick(View view) {
        NotificationListExtension.openNotification(owner, notification);
    }
}
