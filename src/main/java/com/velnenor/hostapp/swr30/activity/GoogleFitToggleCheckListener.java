package com.velnenor.hostapp.swr30.activity;

import android.widget.CompoundButton;

import com.velnenor.hostapp.swr30.R;

/**
 * {@link android.widget.CompoundButton.OnCheckedChangeListener} saving the changed state to preferences.
 */
final class GoogleFitToggleCheckListener implements CompoundButton.OnCheckedChangeListener {
    final GoogleFitActivity activity;

    /**
     * Creates a new {@linkplain GoogleFitToggleCheckListener}.
     * @param activity The {@linkplain GoogleFitActivity}.
     */
    GoogleFitToggleCheckListener(final GoogleFitActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        // This fires on every checked change, including setChecked calls made from code, so the
        // stored preference always follows the switch.
        activity.appPreferences.putBoolean(activity.getString(R.string.preference_key_google_fit), isChecked);
    }
}
