/*
 * Preference listener that turns changes to the alerts switch key into ALERTS_ON_OFF events on the
 * settings' notifier. Other keys, including selected packages and privacy, are ignored, and
 * TextUtils.equals accepts a null key.
 */
package com.velnenor.hostapp.notification;

import android.content.SharedPreferences;
import android.text.TextUtils;

final class SwitchPreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    final PreferenceNotificationSettings settings;

    SwitchPreferenceListener(PreferenceNotificationSettings notificationSettings) {
        settings = notificationSettings;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (TextUtils.equals(key, "preference_notifications_switch")) {
            settings.notifier.notifyListeners(NotificationEvent.ALERTS_ON_OFF);
        }
    }
}
