package com.velnenor.hostapp.swr30.activity.fragment.manualsleep;

import android.view.View;

/**
 * Switches to manual sleep when it is off.
 */
final class ManualSleepOnListener implements View.OnClickListener {

    final ManualSleepFragment fragment;

    ManualSleepOnListener(ManualSleepFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public final void onClick(final View v) {
        boolean newManualSleepEnabled = true;

        // If manual sleep is already on, nothing is stored, redrawn or pushed.
        if (fragment.manualSleepEnabled == newManualSleepEnabled) {
            StringBuilder errorMessage = new StringBuilder();
            errorMessage.append("Manual sleep already ");
            errorMessage.append(newManualSleepEnabled);
            errorMessage.append(" do nothing");
        } else {
            // Same order as turning it off: field, storage, views, then pushManualSleep.
            fragment.manualSleepEnabled = newManualSleepEnabled;
            fragment.persistentStorage.putBoolean("preference_manual_sleep", fragment.manualSleepEnabled);
            fragment.updateViews();
            fragment.accessorySettings.pushManualSleep();
        }
    }
}
