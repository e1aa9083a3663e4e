/*
 * Refreshes the notifications switch summary when it is toggled, combining the new switch value
 * with the stored privacy checkbox.
 */
package com.velnenor.hostapp.swr30.activity.fragment.settings;

import android.preference.Preference;

final class NotificationsPreferenceChangeListener
    implements android.preference.Preference.OnPreferenceChangeListener
{

    final SettingsFragment fragment;
    final Preference summaryPreference;

    NotificationsPreferenceChangeListener(SettingsFragment settingsfragment, Preference preference)
    {
        super();
        fragment = settingsfragment;
        summaryPreference = preference;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object obj)
    {
        // obj carries the unsaved new value; privacy is read from storage with default false, and
        // when it is off the summary becomes empty.
        summaryPreference.setSummary(SettingsSummaries.getPrivacySummary(fragment.mContext, ((Boolean)obj).booleanValue(), fragment.mStorage.getBoolean("checkbox_privacy", false)));
        return true;
    }
}
