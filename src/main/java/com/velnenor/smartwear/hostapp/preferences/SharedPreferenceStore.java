package com.velnenor.smartwear.hostapp.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import java.util.HashSet;
import java.util.Set;

/**
 * Preference persistence implementation that delegates to Android's
 * default shared preferences.
 */
public final class SharedPreferenceStore implements PreferenceStore {

    /**
     * Android's default shared preferences, so every instance built from any context of the app
     * reads and writes the same values.
     */
    private final SharedPreferences preferences;
    private final Resources resources;

    public SharedPreferenceStore(Context context) {
        resources = context.getResources();
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }


    /**
     * Obtain the preference String for the supplied key or the default value
     * specified by the supplied resource ID if not found.
     * @param key The key to look for.
     * @param defaultValueRes The default value resource ID.
     * @return String found for the key specified, or resource string specified by the resource ID.
     */
    @Override
    public final String getString(String key, int defaultValueRes) {
        // The resource is resolved even when the key exists, so an invalid ID throws
        // Resources.NotFoundException regardless of what is stored.
        String defaultString = resources.getString(defaultValueRes);
        return preferences.getString(key, defaultString);
    }


    /**
     * Obtain the preference String for the supplied key or the default value
     * specified if not found.
     * @param key The key to look for.
     * @param defaultValue The default value string.
     * @return String found for the key specified, or the specified default.
     */
    @Override
    public final String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }


    /**
     * Register a given listener.
     * @param listener The listener to register.
     */
    @Override
    public final void registerListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        // SharedPreferences holds listeners weakly, so the caller must keep a strong reference or
        // the listener may stop being called.
        preferences.registerOnSharedPreferenceChangeListener(listener);
    }


    /**
     * Removes a value for a given key
     * @param key Remove preference value related to this key
     */
    @Override
    public final void remove(String key) {
        // apply() changes the in-memory value at once and writes to disk asynchronously, reporting
        // no failure.
        preferences.edit().remove(key).apply();
    }


    /**
     * Puts a new Set of Strings.
     * @param key Storage key.
     * @param value Set of strings to be saved.
     */
    @Override
    public final void putStringSet(String key, Set<String> value) {
        // The set passed to SharedPreferences must not be modified after this call.
        preferences.edit().putStringSet(key, value).apply();
    }


    /**
     * Puts a new boolean value.
     * @param key Storage key.
     * @param value Boolean value to be saved.
     */
    @Override
    public final void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    @Override
    public final Set<String> getStringSet(String key, Set<String> defaultValue) {
        // Copied because the returned set must not be modified. With a missing key and a null
        // default, null is returned.
        Set<String> stored = preferences.getStringSet(key, defaultValue);
        return stored == null ? null : new HashSet<>(stored);
    }


    /**
     * Unregister preference change listener.
     * @param listener The listener to unregister.
     */
    @Override
    public final void unregisterListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        preferences.unregisterOnSharedPreferenceChangeListener(listener);
    }


    /**
     * Puts a new int value
     * @param key Storage key.
     * @param value Integer value to be saved under the key.
     */
    @Override
    public final void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }


    /**
     * Puts a new String value.
     * @param key Storage key.
     * @param value String value to be saved.
     */
    @Override
    public final void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }


    /**
     * Returns true if this instance contains a stored value by the supplied key.
     * @param key Key to lookup in the underlying store.
     * @return true if key exists, otherwise false.
     */
    @Override
    public final boolean contains(String key) {
        return preferences.contains(key);
    }


    /**
     * Returns a value for a given key, or a provided default if it is not found.
     * @param key The key to look for.
     * @param defaultValue The default value for the key, if not found.
     * @return value associated with the key or the default supplied.
     */
    @Override
    public final boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }


    /**
     * Returns an int value for a given key, or a provided default if it is not found.
     * @param key The key to look for.
     * @param defaultValue The default value to return, should the key not be found.
     * @return value associated with the key or the default supplied.
     */
    @Override
    public final int getInt(String key, int defaultValue) {
        // A value stored under the key with another type makes getInt throw ClassCastException.
        return preferences.getInt(key, defaultValue);
    }


    /**
     * Returns an int value for a given key, or a provided default if it is not found.
     * @param key The key to look for.
     * @param defaultValueRes The default resource ID. The integer value will be resolved from this.
     * @return value associated with the key or the default supplied.
     */
    @Override
    public final int getIntRes(String key, int defaultValueRes) {
        // The resource is resolved even when the key exists, so an invalid ID throws regardless of
        // what is stored.
        int defaultValue = resources.getInteger(defaultValueRes);
        return preferences.getInt(key, defaultValue);
    }
}
