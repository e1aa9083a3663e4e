/*
 * Setup page with a switch for band notification alerts, kept in sync with the notification
 * repository. The switch shows the stored setting only while notification listener access is
 * granted; otherwise alerts are forced off. The switch listener writes changes back and may show
 * an access dialog, and that dialog's result triggers a fresh sync here.
 */
package com.velnenor.hostapp.swr30.activity.fragment.setup;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import com.velnenor.hostapp.notification.NotificationRepository;
import com.velnenor.hostapp.swr30.R;
import com.velnenor.smartwear.hostapp.locator.SystemServices;

public class SmartBandNotificationsFragment extends SelectableFragment {
    Switch notificationSwitch;
    NotificationRepository notificationSettings;

    /**
     * setChecked fires NotificationSwitchListener when the state changes, and it writes the same
     * value back; with access missing it writes false, so no dialog opens.
     */
    private void refreshSwitch() {
        if (!notificationSettings.isListenerEnabled()) {
            notificationSettings.setAlertsEnabled(false);
            notificationSwitch.setChecked(false);
        } else {
            notificationSwitch.setChecked(notificationSettings.areAlertsEnabled());
        }
    }

    @Override
    public final void onSelected() {
        // Unused
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 42 is the request code the switch listener gives the access dialog.
        if (requestCode == 42) {
            refreshSwitch();
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_setup_smartband_notifications,
                container, false);
        notificationSettings = (NotificationRepository) SystemServices
                .getSystemService("NOTIFICATION_SERVICE", getActivity());
        notificationSwitch = (Switch) view.findViewById(R.id.notificationSwitch);
        notificationSwitch.setOnCheckedChangeListener(new NotificationSwitchListener(this));
        final View layout = view.findViewById(R.id.notificationsLayout);
        layout.setOnClickListener(new NotificationsLayoutClickListener(this));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshSwitch();
    }
}
