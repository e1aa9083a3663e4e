/*
 * Shows the notification settings from the settings_notifications preference XML. Each time the
 * fragment resumes, it listens for preference changes until it pauses. When the notifications
 * switch changes, the whole screen is enabled or disabled to match. Turning the switch on without
 * notification listener access opens the access dialog. The text-size summary shows the entry of
 * the font-size array that the stored index selects. On resume, alerts are turned off if listener
 * access is missing.
 */
package com.velnenor.hostapp.swr30.activity.fragment.notifications;

import android.app.FragmentManager;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceFragment;
import android.text.TextUtils;

import com.velnenor.hostapp.notification.NotificationRepository;
import com.velnenor.hostapp.swr30.R;
import com.velnenor.hostapp.swr30.activity.fragment.dialog.NotificationsAccessDialog;
import com.velnenor.hostapp.swr30.application.SettingsStore;
import com.velnenor.smartwear.hostapp.locator.SystemServices;

public class NotificationsFragment extends PreferenceFragment
        implements SharedPreferences.OnSharedPreferenceChangeListener {

    private static final Class<NotificationsFragment> fragmentClass = NotificationsFragment.class;

    private static final String ARG_ENABLED_KEY = "enabled";
    private SettingsStore persistentStorage;
    private NotificationRepository notificationService;

    public static NotificationsFragment newInstance(final boolean enabled) {
        NotificationsFragment fragment = new NotificationsFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_ENABLED_KEY, enabled);
        fragment.setArguments(args);
        return fragment;
    }

    private void updateTextSizeSummary() {
        try {
            String value = persistentStorage.getString("notification_text_size", "0");
            // The stored value is an index as a string. For example, "2" selects choices[2] as the
            // summary. A non-numeric value, or an index past the end of the array, leaves the
            // summary unchanged.
            int currentIndex = Integer.parseInt(value);
            String[] choices = getResources().getStringArray(R.array.notification_font_sizes);

            if (choices != null && currentIndex < choices.length) {
                String summary = choices[currentIndex];
                findPreference("notification_text_size").setSummary(summary);
            }
        } catch (NumberFormatException e) {
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        persistentStorage = (SettingsStore)
                SystemServices.getSystemService(
                        "PERSISTENT_STORAGE_SERVICE", getActivity());
        notificationService = (NotificationRepository)
                SystemServices.getSystemService(
                        "NOTIFICATION_SERVICE", getActivity());

        addPreferencesFromResource(R.xml.settings_notifications);
        Bundle args = getArguments();
        // Expects the fragment to be created through newInstance, which puts this argument in the
        // bundle.
        getPreferenceScreen().setEnabled(args.getBoolean(ARG_ENABLED_KEY));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering here pairs with the registration in onResume, so changes are only handled
        // while the fragment is resumed.
        persistentStorage.unregisterListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        persistentStorage.registerListener(this);

        final boolean isListenerEnabled = notificationService.isListenerEnabled();
        if(!isListenerEnabled) {
            // Without listener access no notifications can be received, so alerts are forced off
            // whenever the screen is shown.
            notificationService.setAlertsEnabled(false);
        }
        updateTextSizeSummary();
    }

    @Override
    public void onSharedPreferenceChanged(final SharedPreferences sharedPreferences,
                                          final String key) {
        if (TextUtils.equals(key, "preference_notifications_switch")) {
            boolean enabled = sharedPreferences.getBoolean(key, false);
            getPreferenceScreen().setEnabled(enabled);

            if (enabled && !notificationService.isListenerEnabled()) {
                FragmentManager fragmentManager = getFragmentManager();
                // getFragmentManager may return null, for example when the fragment is not
                // attached. In that case the dialog is not shown.
                if (fragmentManager != null) {
                    // open a dialog with information
                    NotificationsAccessDialog notificationsAccessDialog = new NotificationsAccessDialog();
                    notificationsAccessDialog.setCancelable(false);
                    notificationsAccessDialog.show(fragmentManager, "NotificationsAccessDialog");
                }
            }
        } else if (TextUtils.equals(key, "notification_text_size")) {
            updateTextSizeSummary();
        }

    }
}
