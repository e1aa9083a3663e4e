package com.velnenor.smartwear.hostapp.preferences;

import android.content.SharedPreferences;

import java.util.Set;

/**
 * Preference persistence abstraction.
 */
public interface PreferenceStore {
    /**
     * The Res variants take a resource ID, not a value. The default is resolved from resources
     * before the lookup.
     */
    String getStringRes(String key, int defaultValueRes);
    String getString(String key, String defaultValue);

    void remove2(String key);

    boolean contains(String key);

    void registerListener(SharedPreferences.OnSharedPreferenceChangeListener listener);
    void unregisterListener(SharedPreferences.OnSharedPreferenceChangeListener listener);

    boolean getBoolean(String key, boolean defaultValue);
    int getInt(String key, int defaultValue);
    int getIntRes(String key, int defaultValueRes);

    /**
     * The 2-suffixed writers return nothing, so callers get no success result.
     */
    void putString2(String key, String value);
    void putStringSet2(String key, Set<String> value);
    void putBoolean2(String key, boolean value);
    void putInt2(String key, int value);

    Set<String> getStringSet(String key, Set<String> defaultValue);
}
