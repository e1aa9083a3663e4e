package com.velnenor.hostapp.swr30.activity;

import android.view.View;

/**
 * {@link android.view.View.OnClickListener} toggling the state of the switch.
 */
final class GoogleFitSwitchClickListener implements View.OnClickListener {
    final GoogleFitActivity activity;

    /**
     * Creates a new {@linkplain GoogleFitSwitchClickListener}.
     * @param activity The {@linkplain GoogleFitActivity}.
     */
    GoogleFitSwitchClickListener(final GoogleFitActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        // Toggling changes the checked state, which in turn fires the switch's checked-change
        // listener if one is set.
        activity.fitSwitch.toggle();
    }
}
