/*
 * Writes the master switch's state under the fragment's preference key in the default
 * SharedPreferences, then enables or disables the fragment's whole preference screen to match.
 */
package com.velnenor.hostapp.swr30.settings;

import android.preference.PreferenceManager;
import android.widget.CompoundButton;

final class FragmentCheckListener implements CompoundButton.OnCheckedChangeListener {

    final TopCompoundPreferenceFragment fragment;

    FragmentCheckListener(TopCompoundPreferenceFragment parentFragment) {
        this.fragment = parentFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        PreferenceManager.getDefaultSharedPreferences(fragment.getActivity()).edit().putBoolean(
                fragment.getPreferenceKey(), isChecked).apply();
        fragment.getPreferenceScreen().setEnabled(isChecked);
    }
}
