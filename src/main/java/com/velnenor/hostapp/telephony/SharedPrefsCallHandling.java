/*
 * Backs the call-handling switch with the boolean preference stored under switch_call_handling.
 * The constructor registers a PrefChangeListener, so that any change to that key notifies switch
 * listeners through the MainThreadNotifier. It also seeds the key with true when the key is
 * missing. isEnabled reads the stored value and falls back to true.
 */
package com.velnenor.hostapp.telephony;

import android.content.SharedPreferences;

import com.velnenor.smartwear.hostapp.preferences.PreferenceStore;
import com.velnenor.smartwear.hostapp.util.MainThreadNotifier;

public final class SharedPrefsCallHandling implements CallHandlingSwitch {
    private final SharedPreferences.OnSharedPreferenceChangeListener prefChangeListener;

    final MainThreadNotifier<Boolean> listeners;

    private final PreferenceStore settings;

    public SharedPrefsCallHandling(PreferenceStore preferenceStore) {
        // The listeners field is assigned before the callback is registered with the store, so the
        // callback never finds that field null.
        this.prefChangeListener = new PrefChangeListener(this);
        this.settings = preferenceStore;
        this.listeners = new MainThreadNotifier<>();
        this.settings.registerListener(prefChangeListener);

        // Call handling is on by default
        if (!settings.contains("switch_call_handling")) {
            settings.putBoolean("switch_call_handling", true);
        }
    }

    @Override
    public final void addSwitchListener(CallHandlingListener callHandlingListener) {
        listeners.addListener(callHandlingListener);
    }

    @Override
    public final void removeSwitchListener(CallHandlingListener callHandlingListener) {
        listeners.removeListener(callHandlingListener);
    }

    @Override
    public final boolean isEnabled() {
        return settings.getBoolean("switch_call_handling", true);
    }
}
