/*
 * Describes the notifications screen to the host: the constructor hands ScreenDescriptor the
 * context, the remote-app extension type, the notifications title string, a preview drawable, a
 * launcher icon drawable and the configuration activity class.
 */
package com.velnenor.hostapp.swr30.extension.notifications;

import android.content.Context;

import com.velnenor.hostapp.swr30.R;
import com.velnenor.hostapp.swr30.activity.fragment.notifications.NotificationsControlConfigurationActivity;
import com.velnenor.hostapp.swr30.extension.ScreenDescriptor;
import com.velnenor.hostapp.swr30.model.types.ExtensionType;

public class ActiveNotificationsControlScreen$ActiveNotificationsControlDescriptor extends ScreenDescriptor {

        public ActiveNotificationsControlScreen$ActiveNotificationsControlDescriptor(Context context) {
            super(context,
                  ExtensionType.REMOTE_APP,
                  R.string.title_notifications,
                  R.drawable.notifications_add_apps_preview,
                  R.drawable.notifications_launcher_icon,
                  NotificationsControlConfigurationActivity.class);
        }

    }
