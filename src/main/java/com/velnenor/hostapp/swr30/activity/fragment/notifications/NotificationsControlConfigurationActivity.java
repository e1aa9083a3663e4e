/*
 * Checks whether notification listener access is granted and reports the result to the caller
 * through setResult. On the first resume without access, it shows a non-cancelable
 * NotificationsAccessDialog and records that in dialogShown, which survives recreation through the
 * saved state. The next resume sets RESULT_OK or RESULT_CANCELED from the current access state and
 * finishes. If access is already granted, it sets RESULT_OK and stays open.
 */
package com.velnenor.hostapp.swr30.activity.fragment.notifications;

import android.os.Bundle;
import android.view.MenuItem;

import com.velnenor.hostapp.notification.NotificationRepository;
import com.velnenor.hostapp.swr30.R;
import com.velnenor.hostapp.swr30.activity.BaseAppCompatActivity;
import com.velnenor.hostapp.swr30.activity.fragment.dialog.NotificationsAccessDialog;
import com.velnenor.smartwear.hostapp.locator.SystemServices;

public class NotificationsControlConfigurationActivity extends BaseAppCompatActivity {

    private static final Class activityClass = NotificationsControlConfigurationActivity.class;

    private static final String EXTRA_DIALOG_SHOWN_KEY = "DIALOG_SHOWN";
    private NotificationRepository notificationService;
    private boolean dialogShown = false;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_active_notifications_configuration);
        findViewById(R.id.okButton).setOnClickListener(new CloseClickListener(this));
        notificationService = (NotificationRepository)
                SystemServices.getSystemService("NOTIFICATION_SERVICE", this);

        if (savedInstanceState != null) {
            dialogShown = savedInstanceState.getBoolean(EXTRA_DIALOG_SHOWN_KEY);
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        boolean result = true;

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;

            default:
                result = super.onOptionsItemSelected(item);
                break;
        }

        return result;
    }

    @Override
    protected void onResume() {
        super.onResume();

        boolean isListenerEnabled = notificationService.isListenerEnabled();

        // Reaching here means the user has come back after the dialog was shown, so the outcome
        // depends only on whether access is granted now.
        if (dialogShown) {
            setResult(isListenerEnabled ? RESULT_OK : RESULT_CANCELED);
            // The dialog was shown -> dismiss this activity.
            finish();
        } else {
            if (!isListenerEnabled) {
                // open a dialog with information
                NotificationsAccessDialog notificationsAccessDialog = new NotificationsAccessDialog();
                notificationsAccessDialog.setCancelable(false);
                notificationsAccessDialog.show(getFragmentManager(), "NotificationsAccessDialog");
                // Set after show, so the next onResume takes the finishing branch instead of
                // showing the dialog again.
                dialogShown = true;
            } else {
                // Notification access is already granted.
                setResult(RESULT_OK);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(EXTRA_DIALOG_SHOWN_KEY, dialogShown);
    }
}
