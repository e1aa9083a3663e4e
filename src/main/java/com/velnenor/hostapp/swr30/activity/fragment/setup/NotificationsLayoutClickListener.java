/*
 * Makes the whole notifications row a tap target: toggling the switch runs its check listener,
 * which stores the new setting.
 */
package com.velnenor.hostapp.swr30.activity.fragment.setup;

import android.view.View;

final class NotificationsLayoutClickListener implements View.OnClickListener {
    final SmartBandNotificationsFragment fragment;

    NotificationsLayoutClickListener(final SmartBandNotificationsFragment instance) {
        fragment = instance;
    }

    @Override
    public final void onClick(final View v) {
        fragment.notificationSwitch.toggle();
    }
}
