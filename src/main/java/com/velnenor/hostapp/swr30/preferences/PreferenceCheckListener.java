/*
 * Saves a check-box change under the owning SonyTwoStatePreference's key, but only after that
 * preference's change listener accepts the new value.
 */
package com.velnenor.hostapp.swr30.preferences;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

final class PreferenceCheckListener implements CompoundButton.OnCheckedChangeListener {

        final SonyTwoStatePreference preference;

        PreferenceCheckListener(SonyTwoStatePreference pref) {
            this.preference = pref;
        }

        @Override
        public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // A rejected value writes nothing. The widget is set back to its previous state.
            if (preference.callChangeListener(isChecked)) {
                SharedPreferences.Editor editor = preference.getSharedPreferences().edit();
                editor.putBoolean(preference.getKey(), isChecked);
                editor.apply();
            } else {
                // Detaching the listener first keeps setChecked from calling onCheckedChanged
                // again, which would otherwise re-run the acceptance check with the reverted
                // value.
                buttonView.setOnCheckedChangeListener(null);
                buttonView.setChecked(!isChecked);
                buttonView.setOnCheckedChangeListener(this);
            }
        }
}
