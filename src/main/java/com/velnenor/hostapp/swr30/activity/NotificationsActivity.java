/*
 * Notifications screen built on SwitchPreferenceActivity. It supplies the title resource and the
 * preference_notifications_switch key, and shows a NotificationsFragment created with the current
 * switch state. setViewEnabled then turns that fragment's whole preference screen on or off to
 * match isOn.
 */
package com.velnenor.hostapp.swr30.activity;

import android.os.Bundle;
import android.view.View;

import com.velnenor.hostapp.swr30.R;
import com.velnenor.hostapp.swr30.activity.fragment.notifications.NotificationsFragment;

/**
 * Shows the Notifications settings.
 */
public class NotificationsActivity extends SwitchPreferenceActivity {

    @Override
    protected final boolean setViewEnabled(final View v, final boolean isOn) {
        // Found through the class-name tag given in onCreate. If no fragment with that tag is
        // attached, nothing is changed.
        NotificationsFragment settingsFragment = (NotificationsFragment) getFragmentManager().findFragmentByTag(
                NotificationsFragment.class.getSimpleName());

        if (settingsFragment != null) {
            settingsFragment.getPreferenceScreen().setEnabled(isOn);
        }

        // Returns false in every case, whether or not the fragment was found.
        return false;
    }

    @Override
    protected final int getTitleResId() {
        return R.string.activity_title_notifications;
    }

    @Override
    protected final String getPreferenceKey() {
        return "preference_notifications_switch";
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getFragmentManager().beginTransaction()
                .replace(R.id.content, NotificationsFragment.newInstance(isSwitchOn()),
                        NotificationsFragment.class.getSimpleName())
                .commit();
    }
}
