/*
 * Refreshes the do-not-disturb summary whenever its switch is toggled, writing to the preference
 * it was built with.
 */
package com.velnenor.hostapp.swr30.activity.fragment.settings;

import android.preference.Preference;

final class DndPreferenceChangeListener
    implements android.preference.Preference.OnPreferenceChangeListener
{

    final SettingsFragment fragment;
    final Preference summaryPreference;

    DndPreferenceChangeListener(SettingsFragment settingsfragment, Preference preference)
    {
        super();
        fragment = settingsfragment;
        summaryPreference = preference;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object obj)
    {
        // Uses the new value from obj, since it is not stored yet, so the summary matches the
        // switch position.
        summaryPreference.setSummary(SettingsSummaries.getDndSummary(fragment.mContext, fragment.mStorage, ((Boolean)obj).booleanValue()));
        return true;
    }
}
