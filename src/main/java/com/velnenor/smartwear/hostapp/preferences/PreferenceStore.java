/*
 * Defines a key-value preference store with typed getters that fall back to a default, writers,
 * removal, a presence check and change-listener registration through the Android SharedPreferences
 * listener type. Some getters take a resource ID as the default rather than the value itself. The
 * default methods add no behaviour and only forward to the abstract members.
 */
package com.velnenor.smartwear.hostapp.preferences;

import android.content.SharedPreferences;

import java.util.Set;

/**
 * Preference persistence abstraction.
 */
public interface PreferenceStore {
    /**
     * defaultValueRes is a resource ID; SharedPreferenceStore resolves it to text before the
     * lookup, even when the key is present.
     */
    String getString(String key, int defaultValueRes);
    String getString(String key, String defaultValue);

    void remove(String key);

    boolean contains(String key);

    /**
     * Listeners are the SharedPreferences type itself, so implementations are tied to Android
     * shared preferences for change events.
     */
    void registerListener(SharedPreferences.OnSharedPreferenceChangeListener listener);
    void unregisterListener(SharedPreferences.OnSharedPreferenceChangeListener listener);

    boolean getBoolean(String key, boolean defaultValue);
    int getInt(String key, int defaultValue);
    /**
     * Same resource-ID rule as getString: the integer is read from resources and returned only
     * when the key is missing.
     */
    int getIntRes(String key, int defaultValueRes);

    /**
     * The writers return nothing, so callers get no success result.
     */
    void putString(String key, String value);
    void putStringSet(String key, Set<String> value);
    void putBoolean(String key, boolean value);
    void putInt(String key, int value);

    Set<String> getStringSet(String key, Set<String> defaultValue);

    /**
     * Other names some callers use for getString(key, resId), putString, putBoolean and putInt.
     */
    default String getStringRes(String key, int defaultValueRes) {
        // Passing an int selects the resource-ID overload of getString, not the String-default
        // one.
        return getString(key, defaultValueRes);
    }

    default void putString2(String key, String value) {
        putString(key, value);
    }

    default void putBoolean2(String key, boolean value) {
        putBoolean(key, value);
    }

    default void putInt2(String key, int value) {
        putInt(key, value);
    }
}
