/*
 * Descriptor for the notifications section that passes its section id, title string and two
 * drawables to ActivityExtension, with null as the last argument.
 */
package com.velnenor.hostapp.swr30.extension.notifications;

import android.content.Context;

import com.velnenor.hostapp.swr30.R;
import com.velnenor.hostapp.swr30.extension.ActivityExtension;
import com.velnenor.hostapp.swr30.proto.AppSection;

public final class NotificationsExtensionInfo extends ActivityExtension {
    public NotificationsExtensionInfo(Context context) {
        super(context, AppSection.NOTIFICATIONS, R.string.title_notifications, R.drawable.notifications_add_apps_preview, R.drawable.notifications_launcher_icon, null);
    }
}
