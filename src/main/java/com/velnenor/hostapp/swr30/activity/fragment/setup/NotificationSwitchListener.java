/*
 * Reacts to the notification switch by storing its state as the alerts setting. When alerts are
 * turned on without notification listener access, it asks for that access with a dialog whose
 * result returns to the fragment under request code 42.
 */
package com.velnenor.hostapp.swr30.activity.fragment.setup;

import android.app.FragmentManager;
import android.widget.CompoundButton;

import com.velnenor.hostapp.swr30.activity.fragment.dialog.NotificationsAccessDialog;

final class NotificationSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final SmartBandNotificationsFragment fragment;

    NotificationSwitchListener(final SmartBandNotificationsFragment instance) {
        fragment = instance;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        // Written before the attachment check, so the setting follows the switch even while the
        // fragment is detached.
        fragment.notificationSettings.setAlertsEnabled(fragment.notificationSwitch.isChecked());
        if (fragment.getActivity() != null) {
            final boolean listenerEnabled = fragment.notificationSettings.isListenerEnabled();
            if (isChecked && !listenerEnabled) {
                final FragmentManager fragmentManager = fragment.getFragmentManager();
                if (fragmentManager != null) {
                    final NotificationsAccessDialog dialog = new NotificationsAccessDialog();
                    dialog.setTargetFragment(fragment, 42);
                    // The dialog cannot be dismissed by the back key or an outside touch.
                    dialog.setCancelable(false);
                    dialog.show(fragmentManager, "NotificationsAccessDialog");
                }
            }
        }
    }
}
