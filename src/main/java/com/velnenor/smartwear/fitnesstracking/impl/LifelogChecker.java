package com.velnenor.smartwear.fitnesstracking.impl;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.velnenor.smartwear.fitnesstracking.IntegerResources;
import com.velnenor.smartwear.fitnesstracking.StringResources;
import com.velnenor.smartwear.hostapp.preferences.SharedPreferenceStore;

/**
 * Checks for the Lifelog application and the user's Lifelog registration.
 */
public final class LifelogChecker {

    private LifelogChecker() {
    }

    /**
     * True when the Lifelog package is installed in at least the minimal compatible version.
     */
    public static boolean isLifelogCompatible(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo("com.velnenor.lifelog", 0);
            return info.versionCode >= context.getResources()
                    .getInteger(IntegerResources.lifelog_minimal_compatible_version);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * True when the preference marking the user as registered with Lifelog is set.
     */
    public static boolean isUserRegistered(Context context) {
        return new SharedPreferenceStore(context).getBoolean(
                context.getString(StringResources.lifelog_preference_key_lifelog_user_registered), false);
    }
}
