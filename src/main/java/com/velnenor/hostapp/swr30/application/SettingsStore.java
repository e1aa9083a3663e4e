/*
 * Extends PreferenceStore and redeclares its getString(key, defaultValue) method as an override.
 */
package com.velnenor.hostapp.swr30.application;

import com.velnenor.smartwear.hostapp.preferences.PreferenceStore;

public interface SettingsStore extends PreferenceStore {
    @Override
    String getString(String key, String defaultValue);
}
