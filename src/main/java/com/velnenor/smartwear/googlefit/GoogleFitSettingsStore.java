/*
 * Keeps the Google Fit on/off flag in a PreferenceStore, under a key read from string resources.
 * The constructor registers this object with the store, so preference changes arrive in
 * onSharedPreferenceChanged. That method forwards FEATURE_ON_OFF to the listeners held in the
 * notifier.
 */
package com.velnenor.smartwear.googlefit;

import android.content.Context;
import android.content.SharedPreferences;

import com.velnenor.smartwear.hostapp.preferences.PreferenceStore;
import com.velnenor.smartwear.hostapp.util.MainThreadNotifier;

/**
 * Implementation of GoogleFit settings values.
 */
public class GoogleFitSettingsStore
        implements SharedPreferences.OnSharedPreferenceChangeListener, GoogleFitToggle {
    private static final Class<GoogleFitSettingsStore> TAG = GoogleFitSettingsStore.class;

    private final PreferenceStore settings;

    private final MainThreadNotifier<GoogleFitFeature> listeners = new MainThreadNotifier<>();

    private final String enabledKey;

    public GoogleFitSettingsStore(Context context, PreferenceStore settings) {
        enabledKey = context.getString(StringResources.preference_key_google_fit);
        this.settings = settings;
        this.settings.registerListener(this);
    }

    @Override
    public final void addListener(GoogleFitFeatureListener listener) {
        listeners.addListener(listener);
    }

    @Override
    public final boolean isEnabled() {
        // Returns false when the key has never been written.
        return settings.getBoolean(enabledKey, false);
    }

    @Override
    public final void disable() {
        settings.putBoolean(enabledKey, false);
    }

    @Override
    public final void removeListener(GoogleFitFeatureListener listener) {
        listeners.removeListener(listener);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Changes to any other key are ignored. Because equals is called on enabledKey, a null key
        // simply fails the test.
        if (enabledKey.equals(key)) {
            new StringBuilder("User changed Google Fit enabled setting to ").append(isEnabled());
            listeners.notifyListeners(GoogleFitFeature.FEATURE_ON_OFF);
        }
    }
}
