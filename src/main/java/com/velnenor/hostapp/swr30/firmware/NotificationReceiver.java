/*
 * Forwards each broadcast it receives to FotaNotification.handleBroadcast for its owner, which
 * updates or finishes the status notification.
 */
package com.velnenor.hostapp.swr30.firmware;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class NotificationReceiver extends BroadcastReceiver {

    final FotaNotification owner;

    NotificationReceiver(FotaNotification owner) {
        this.owner = owner;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        FotaNotification.handleBroadcast(owner, intent);
    }
}
