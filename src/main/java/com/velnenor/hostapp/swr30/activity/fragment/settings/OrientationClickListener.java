/*
 * Opens the display orientation selection dialog, tagged select_orientation, on the settings
 * fragment's fragment manager when its preference is clicked.
 */
package com.velnenor.hostapp.swr30.activity.fragment.settings;

import android.preference.Preference;

import com.velnenor.hostapp.swr30.activity.fragment.dialog.SelectDisplayOrientationDialog;

final class OrientationClickListener
    implements android.preference.Preference.OnPreferenceClickListener
{

    final SettingsFragment fragment;

    OrientationClickListener(SettingsFragment settingsfragment)
    {
        super();
        fragment = settingsfragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference)
    {
        SelectDisplayOrientationDialog.newInstance().show(fragment.getFragmentManager(), "select_orientation");
        // Returning false reports the click as not handled by this listener.
        return false;
    }
}
