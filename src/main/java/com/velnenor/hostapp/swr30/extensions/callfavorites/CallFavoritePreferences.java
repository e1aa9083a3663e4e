/*
 * Reads one control instance's call favorite from the app's default shared preferences, using keys
 * made of a fixed prefix plus the instance id. A non-zero contact id gives a favorite backed by
 * the provider. Otherwise the stored name and number strings are used, but only if both are
 * non-empty.
 */
package com.velnenor.hostapp.swr30.extensions.callfavorites;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.preference.PreferenceManager;

public class CallFavoritePreferences {

    private static final Class<CallFavoritePreferences> tagClass = CallFavoritePreferences.class;
    
    private final Resources resources;
    final SharedPreferences preferences;

    public CallFavoritePreferences(Context context) {
        this.resources = context.getResources();
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * The default comes from a string resource, so a missing key returns that resource's text.
     */
    private String getStringOrDefault(String key, int defaultResourceId) {
        String defaultValue = resources.getString(defaultResourceId);
        return preferences.getString(key, defaultValue);
    }

    public final CallFavorite loadFavorite(String instanceId) {
        long contactId = preferences.getLong("preference_call_favourite_contact_id" + instanceId, 0);
        long numberId = preferences.getLong("preference_call_favourite_number_id" + instanceId, 0);
        CallFavorite cf = new CallFavorite(contactId, numberId);
        // Only contactId is tested here: contactId 42 with numberId 0 still returns a favorite,
        // but its getters stay null because CallFavorite skips the lookup when either id is 0.
        if (contactId == 0) {
            String phoneNumber = getStringOrDefault("preference_call_favourite_number" + instanceId, StringRes.empty);
            String displayName = getStringOrDefault("preference_call_favourite_name"   + instanceId, StringRes.empty);
            int    numberType  = preferences.getInt("preference_call_favourite_type"   + instanceId, 0);
            // If either string is empty there is no usable favorite, and null is returned.
            if (phoneNumber.isEmpty() || displayName.isEmpty()) {
                cf = null;
            } else {                
                cf.displayName = displayName;
                cf.phoneNumber = phoneNumber;
                cf.numberType  = numberType;
            }
        }
        return cf;
    }
}
