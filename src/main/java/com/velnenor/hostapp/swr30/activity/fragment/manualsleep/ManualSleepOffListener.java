package com.velnenor.hostapp.swr30.activity.fragment.manualsleep;

import android.view.View;

/**
 * Switches to automatic sleep when manual sleep is on.
 */
final class ManualSleepOffListener implements View.OnClickListener {

    final ManualSleepFragment fragment;

    ManualSleepOffListener(ManualSleepFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public final void onClick(final View v) {
        boolean newManualSleepEnabled = false;

        // Clicking the option that is already selected changes nothing: no storage write, no view
        // update, no pushManualSleep.
        if (fragment.manualSleepEnabled == newManualSleepEnabled) {
            StringBuilder errorMessage = new StringBuilder();
            errorMessage.append("Manual sleep already ");
            errorMessage.append(newManualSleepEnabled);
            errorMessage.append(" do nothing");
        } else {
            // The field must change before updateViews, which reads it. Storage is written before
            // pushManualSleep is called.
            fragment.manualSleepEnabled = newManualSleepEnabled;
            fragment.persistentStorage.putBoolean("preference_manual_sleep", fragment.manualSleepEnabled);
            fragment.updateViews();
            fragment.accessorySettings.pushManualSleep();
        }
    }
}
