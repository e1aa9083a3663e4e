/*
 * Opens the color theme selection dialog, tagged select_color, on the settings fragment's fragment
 * manager when its preference is clicked.
 */
package com.velnenor.hostapp.swr30.activity.fragment.settings;

import android.preference.Preference;

import com.velnenor.hostapp.swr30.activity.fragment.dialog.SelectColorThemeDialog;

final class ColorThemeClickListener
    implements android.preference.Preference.OnPreferenceClickListener
{

    final SettingsFragment fragment;

    ColorThemeClickListener(SettingsFragment settingsfragment)
    {
        super();
        fragment = settingsfragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference)
    {
        SelectColorThemeDialog.newInstance().show(fragment.getFragmentManager(), "select_color");
        // Returning false reports the click as not handled by this listener.
        return false;
    }
}
