package com.velnenor.hostapp.swr30.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.velnenor.hostapp.swr30.R;
import com.velnenor.smartwear.fitnesstracking.impl.LifelogChecker;

/**
 * Handles creation of intent for Lifelog application.
 */
public class LifelogIntentFactory {

    private static final Class TAG = LifelogIntentFactory.class;
    /**
     * Returns the intent for the Lifelog application.
     * If the Lifelog application is not available,
     * the intent will show the Lifelog application in the Play Store.
     *
     * @param context the context where this method is called.
     * @return intent for the Lifelog application.
     */
    public static Intent getLifelogIntent(Context context) {
        // Returns null when the context is null or the Lifelog package has no launch intent.
        Intent launchIntent = null;
        if (context != null) {
            PackageManager packageManager = context.getApplicationContext()
                    .getPackageManager();
            // On a compatible device, launch Lifelog. Otherwise, build a view intent for the store
            // URI from resources.
            if (LifelogChecker.isLifelogCompatible(context)) {
                try {
                    launchIntent = packageManager
                            .getLaunchIntentForPackage("com.velnenor.lifelog");
                } catch (ActivityNotFoundException e) {
                }

            } else {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(context.getResources()
                            .getString(R.string.lifelog_playstore_uri)));
                    // setFlags replaces all flags with FLAG_ACTIVITY_CLEAR_TOP alone.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    launchIntent = intent;
                } catch (NullPointerException e) {
                }
            }
        }
        return launchIntent;
    }
}
