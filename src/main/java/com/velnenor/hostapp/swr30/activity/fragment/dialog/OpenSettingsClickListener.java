/*
 * Opens the system screen for granting notification listener access when the user continues from
 * the notification access dialog.
 */
package com.velnenor.hostapp.swr30.activity.fragment.dialog;

import android.content.DialogInterface;
import android.content.Intent;

final class OpenSettingsClickListener implements DialogInterface.OnClickListener {
    final NotificationsAccessDialog dialog;

    OpenSettingsClickListener(NotificationsAccessDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
        // NEW_TASK starts the settings screen in its own task. CLEAR_TOP removes activities above
        // an existing instance of it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.dialog.activity.startActivity(intent);
    }


}
