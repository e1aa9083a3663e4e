/*
 * Watches preference changes and, only for the call-handling key, pushes the switch's current
 * enabled value to the switch's listeners; all other keys are ignored.
 */
package com.velnenor.hostapp.telephony;

import android.content.SharedPreferences;

final class PrefChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    final SharedPrefsCallHandling owner;

    PrefChangeListener(SharedPrefsCallHandling owner) {
        this.owner = owner;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if ("switch_call_handling".equals(key)) {
            owner.listeners.notifyListeners(owner.isEnabled());
        }
    }
}
