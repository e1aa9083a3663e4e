/*
 * Handles the cancel button of the notification access dialog. It turns alerts off, rebuilds the
 * options menu, and tells any target fragment the request was canceled.
 */
package com.velnenor.hostapp.swr30.activity.fragment.dialog;

import android.app.Activity;
import android.app.Fragment;
import android.content.DialogInterface;

final class DenyNotificationsClickListener implements DialogInterface.OnClickListener {
    final NotificationsAccessDialog dialog;

    DenyNotificationsClickListener(NotificationsAccessDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        this.dialog.notificationService.setAlertsEnabled(false);
        this.dialog.activity.invalidateOptionsMenu();
        Fragment targetFragment = this.dialog.getTargetFragment();
        // Without a target fragment, the result callback is skipped. The result carries no intent.
        if (targetFragment != null) {
            targetFragment
                    .onActivityResult(this.dialog.getTargetRequestCode(), Activity.RESULT_CANCELED, null);
        }
    }


}
