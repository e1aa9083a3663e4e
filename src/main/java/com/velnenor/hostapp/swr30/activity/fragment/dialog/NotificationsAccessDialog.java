/*
 * Explains that notification access is required and offers to open the system notification
 * listener settings or to cancel. onAttach keeps the activity and looks up the notification
 * repository. Both button listeners read these fields, so attachment must come before any click.
 */
package com.velnenor.hostapp.swr30.activity.fragment.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import com.velnenor.hostapp.notification.NotificationRepository;
import com.velnenor.hostapp.swr30.R;
import com.velnenor.smartwear.hostapp.locator.SystemServices;

public class NotificationsAccessDialog extends DialogFragment {

    Activity activity;
    NotificationRepository notificationService;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        notificationService = (NotificationRepository) SystemServices.getSystemService(
                "NOTIFICATION_SERVICE", activity);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog is not cancelable, so it closes only through one of its two buttons.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(getString(R.string.notifications_access_required_dialog_title))
                .setMessage(getString(R.string.notifications_access_required_dialog_text,
                        getString(R.string.app_name)))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.continue_button),
                        new OpenSettingsClickListener(this))
                .setNegativeButton(android.R.string.cancel,
                        new DenyNotificationsClickListener(this));
        return builder.create();
    }
}
