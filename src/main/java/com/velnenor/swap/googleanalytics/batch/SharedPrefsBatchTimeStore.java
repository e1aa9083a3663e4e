/*
 * Keeps the last batch time as a long in the default shared preferences under a single key.
 */
package com.velnenor.swap.googleanalytics.batch;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class SharedPrefsBatchTimeStore implements BatchTimeStore {

    private final SharedPreferences prefs;

    public SharedPrefsBatchTimeStore(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    @Override
    public long getLastBatchTime() {
        // Returns 0 when nothing is saved, so the dispatcher's first check finds the interval
        // passed.
        return prefs.getLong("ga_preference_key_batch_time", 0);

    }

    @Override
    public void setLastBatchTime(long mLastBatchTime) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("ga_preference_key_batch_time", mLastBatchTime);
        // apply writes to disk in the background but updates the in-memory value at once, so the
        // next read sees it.
        editor.apply();
    }
}
