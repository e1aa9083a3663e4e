/*
 * Describes the notification remote app to the ActivityExtension base. It places the app in the
 * REMOTE_APP section with the notifications title, a preview drawable and a launcher icon
 * drawable, and names NotificationsControlConfigurationActivity as the activity that configures
 * it.
 */
package com.velnenor.hostapp.swr30.extension.notifications;

import android.content.Context;

import com.velnenor.hostapp.swr30.R;
import com.velnenor.hostapp.swr30.activity.fragment.notifications.NotificationsControlConfigurationActivity;
import com.velnenor.hostapp.swr30.extension.ActivityExtension;
import com.velnenor.hostapp.swr30.proto.AppSection;

public class NotificationExtensionConfig extends ActivityExtension {

    /**
     * Constructor for {@link NotificationExtensionConfig}.
     * 
     * @param context : The current application context.
     */
    public NotificationExtensionConfig(Context context) {
        super(context, AppSection.REMOTE_APP, R.string.title_notifications,
                R.drawable.notifications_add_apps_preview,
                R.drawable.notifications_launcher_icon,
                NotificationsControlConfigurationActivity.class);
    }
}
