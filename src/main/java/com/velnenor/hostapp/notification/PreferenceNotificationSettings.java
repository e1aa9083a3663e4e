/*
 * Keeps notification settings in a PreferenceStore: the selected package set, the alerts switch
 * and the privacy checkbox, plus a Secure settings check for whether this app is an enabled
 * notification listener. The selected set is held in memory and written back whole on each change.
 * Adding or removing a package fires ADDED_PKG or REMOVED_PKG through the notifier, and changes to
 * the switch key reach the same notifier through a registered preference listener.
 */
package com.velnenor.hostapp.notification;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.provider.Settings;

import com.velnenor.smartwear.hostapp.util.Listener;
import com.velnenor.smartwear.hostapp.util.MainThreadNotifier;
import com.velnenor.smartwear.hostapp.preferences.PreferenceStore;

import java.util.HashSet;
import java.util.Set;

public class PreferenceNotificationSettings implements NotificationSettings {
    private static final Class ownerClass = PreferenceNotificationSettings.class;
    /**
     * Shared with SwitchPreferenceListener, which posts ALERTS_ON_OFF through it.
     */
    final MainThreadNotifier<NotificationEvent> notifier = new MainThreadNotifier<>();
    /**
     * Registered in the constructor and held in this field for the lifetime of this object.
     */
    private final SharedPreferences.OnSharedPreferenceChangeListener preferenceListener = new SwitchPreferenceListener(this);
    private final Context context;
    private final PreferenceStore preferences;
    /**
     * In-memory copy of the stored set; callers only receive copies, and changes replace it
     * through saveSelectedPackages.
     */
    private Set<String> selectedPackages;

    public PreferenceNotificationSettings(Context context, PreferenceStore preferences) {
        this.context = context;
        this.preferences = preferences;

        // All launchable packages are selected by default
        selectedPackages = preferences.getStringSet("preference_notifications_selected_pkgs", queryLaunchablePackages(this.context));

        // Writes an explicit false when the key is missing, matching the default used by
        // areAlertsEnabled; this happens before the listener is registered, so the write fires no
        // ALERTS_ON_OFF.
        if (!preferences.contains("preference_notifications_switch")) {
            preferences.putBoolean("preference_notifications_switch", false);
        }
        preferences.registerListener(preferenceListener);
    }

    /**
     * Collects the package of every activity answering MAIN with LAUNCHER; an app with several
     * launcher activities appears once.
     */
    private static Set<String> queryLaunchablePackages(Context context) {
        Set<String> packageNames = new HashSet<>();
        Intent intent = new Intent("android.intent.action.MAIN", null);
        intent.addCategory("android.intent.category.LAUNCHER");
        for (ResolveInfo resolveInfo : context.getPackageManager().queryIntentActivities(intent, 0)) {
            packageNames.add(resolveInfo.activityInfo.applicationInfo.packageName);
        }
        return packageNames;
    }

    /**
     * Callers pass a fresh copy from getSelectedPackages, which becomes both the in-memory set and
     * the stored value.
     */
    private void saveSelectedPackages(Set<String> newSet) {
        selectedPackages = newSet;
        preferences.putStringSet("preference_notifications_selected_pkgs", newSet);
    }

    @Override
    public final void addSelectedPackage(String pkg) {
        Set<String> selectedPackages = getSelectedPackages();
        // add returns false for a package already selected, so a duplicate neither writes nor
        // notifies.
        if (selectedPackages.add(pkg)) {
            saveSelectedPackages(selectedPackages);
            notifier.notifyListeners(NotificationEvent.ADDED_PKG);
        }
    }

    @Override
    public final void setAlertsEnabled(boolean enabled) {
        preferences.putBoolean("preference_notifications_switch", enabled);
    }

    @Override
    public final boolean isListenerEnabled() {
        // Looks for this app's package name within the system's enabled-listener string; a null
        // value counts as not enabled.
        String listeners = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
        return listeners != null && listeners.contains(context.getPackageName());
    }

    @Override
    public final void removeSelectedPackage(String pkg) {
        Set<String> selectedPackages = getSelectedPackages();
        if (selectedPackages.remove(pkg)) {
            saveSelectedPackages(selectedPackages);
            notifier.notifyListeners(NotificationEvent.REMOVED_PKG);
        }
    }

    @Override
    public final boolean areAlertsEnabled() {
        // False when the key is unset.
        return preferences.getBoolean("preference_notifications_switch", false);
    }

    @Override
    public final void addSettingsListener(Listener<NotificationEvent> listener) {
        notifier.addListener(listener);
    }

    @Override
    public final boolean isPrivacyEnabled() {
        return preferences.getBoolean("checkbox_privacy", false);
    }

    @Override
    public final boolean isPackageSelected(String pkg) {
        return selectedPackages.contains(pkg);
    }

    @Override
    public final Set<String> getSelectedPackages() {
        // Returns a copy, so edits by callers take effect only through the add and remove methods.
        return new HashSet<>(selectedPackages);
    }

    @Override
    public final void removeSettingsListener(Listener<NotificationEvent> listener) {
        notifier.removeListener(listener);
    }
}
