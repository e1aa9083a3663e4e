/*
 * Click handler that closes the configuration activity it was built with by calling finish on it,
 * so any view it is attached to acts as a close button.
 */
package com.velnenor.hostapp.swr30.activity.fragment.notifications;

import android.view.View;

final class CloseClickListener
    implements android.view.View.OnClickListener
{

    final NotificationsControlConfigurationActivity activity;

    CloseClickListener(NotificationsControlConfigurationActivity notificationscontrolconfigurationactivity)
    {
        super();
        activity = notificationscontrolconfigurationactivity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.finish();
    }
}
