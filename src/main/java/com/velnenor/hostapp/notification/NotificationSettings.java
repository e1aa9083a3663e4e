/*
 * Contract for notification preferences: the selected packages, the alerts switch, privacy mode,
 * whether this app is an enabled listener, and listeners for NotificationEvent changes.
 */
package com.velnenor.hostapp.notification;

import com.velnenor.smartwear.hostapp.util.Listener;

import java.util.Set;

public interface NotificationSettings {
    void addSelectedPackage(String pkg);

    void setAlertsEnabled(boolean enabled);

    boolean isListenerEnabled();

    void removeSelectedPackage(String pkg);

    boolean areAlertsEnabled();

    void addSettingsListener(Listener<NotificationEvent> listener);

    boolean isPrivacyEnabled();

    boolean isPackageSelected(String pkg);

    Set<String> getSelectedPackages();

    void removeSettingsListener(Listener<NotificationEvent> listener);
}
