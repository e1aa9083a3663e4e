/*
 * Reads and writes one boolean preference through the given PreferenceStore, under a key taken
 * from the string resources.
 */
package com.velnenor.smartwear.fitnesstracking.impl;

import android.content.Context;

import com.velnenor.smartwear.fitnesstracking.StringResources;
import com.velnenor.smartwear.hostapp.preferences.PreferenceStore;

/**
 * The Lifelog logging toggle, kept in the preferences.
 */
public final class SettingsStore implements ToggleSetting {

    private final PreferenceStore settings;

    private final String enabledKey;

    public SettingsStore(Context context, PreferenceStore settings) {
        // The key is looked up once, so setEnabled and isEnabled use the same string for the life
        // of this object.
        enabledKey = context.getString(StringResources.lifelog_preference_key_logging_enabled);
        this.settings = settings;
    }

    @Override
    public void setEnabled(boolean enabled) {
        settings.putBoolean(enabledKey, enabled);
    }

    /**
     * Logging is on until it is turned off.
     */
    @Override
    public boolean isEnabled() {
        return settings.getBoolean(enabledKey, true);
    }
}
