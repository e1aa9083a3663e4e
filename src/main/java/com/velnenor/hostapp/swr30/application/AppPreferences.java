/*
 * Backs the SettingsStore interface with the app's default SharedPreferences and adds lookups
 * whose defaults come from Android resources. Reads go straight to the preferences. Every write
 * opens its own editor and commits with apply(), which updates memory at once and writes to disk
 * in the background. Listeners registered here are passed straight to the underlying
 * SharedPreferences.
 */
package com.velnenor.hostapp.swr30.application;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import java.util.HashSet;
import java.util.Set;

public final class AppPreferences implements SettingsStore {
    private final Resources resources;
    private final SharedPreferences sharedPreferences;

    public AppPreferences(Context context) {
        this.resources = context.getResources();
        this.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    @Override
    public final String getString(String key, int defaultStringResId) {
        // The string resource is resolved even when the key is stored, so an unknown resource id
        // fails here whatever the saved value is.
        final String deferredDefault = resources.getString(defaultStringResId);
        return sharedPreferences.getString(key, deferredDefault);
    }

    @Override
    public final String getString(String key, String defaultValue) {
        return sharedPreferences.getString(key, defaultValue);
    }

    @Override
    public final void registerListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        sharedPreferences.registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public final void remove(String key) {
        // Each setter commits its own editor, so several puts in a row are separate commits rather
        // than one batch.
        sharedPreferences.edit().remove(key).apply();
    }

    @Override
    public final void putStringSet(String key, Set<String> values) {
        sharedPreferences.edit().putStringSet(key, values).apply();
    }

    @Override
    public final void putBoolean(String key, boolean value) {
        sharedPreferences.edit().putBoolean(key, value).apply();
    }

    @Override
    public final Set<String> getStringSet(String key, Set<String> defaultValue) {
        // A copy is returned so callers can modify it without touching the stored set. An absent
        // key with a null default gives null.
        Set<String> input = sharedPreferences.getStringSet(key, defaultValue);
        return input == null ? null : new HashSet<>(input);
    }

    @Override
    public final void unregisterListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public final void putInt(String key, int value) {
        sharedPreferences.edit().putInt(key, value).apply();
    }

    @Override
    public final void putString(String key, String value) {
        sharedPreferences.edit().putString(key, value).apply();
    }

    @Override
    public final boolean contains(String key) {
        // Unlike the getters, contains tells an absent key apart from one stored with a value
        // equal to the default.
        return sharedPreferences.contains(key);
    }

    @Override
    public final boolean getBoolean(String key, boolean defaultValue) {
        return sharedPreferences.getBoolean(key, defaultValue);
    }

    @Override
    public final int getInt(String key, int defaultValue) {
        return sharedPreferences.getInt(key, defaultValue);
    }

    @Override
    public final int getIntRes(String key, int defaultValue) {
        // Despite its parameter name, defaultValue is an integer resource id: a resource holding 5
        // makes an absent key read as 5.
        final int deferredDefault = resources.getInteger(defaultValue);
        return sharedPreferences.getInt(key, deferredDefault);
    }
}
