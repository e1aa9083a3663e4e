package com.velnenor.hostapp.swr30.activity;

import com.velnenor.smartwear.googlefit.GoogleFitFeature;

/**
 * {@link com.velnenor.smartwear.googlefit.GoogleFitFeatureListener} informing the parent activity about updates.
 */
final class GoogleFitStateListener implements com.velnenor.smartwear.googlefit.GoogleFitFeatureListener {
    final GoogleFitActivity activity;

    /**
     * Creates a new {@linkplain GoogleFitStateListener}.
     * @param activity The {@linkplain GoogleFitActivity} to inform.
     */
    GoogleFitStateListener(final GoogleFitActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChange(final GoogleFitFeature feature) {
        // Other feature types are ignored. The switch is synced and the pending flag cleared
        // before connecting or subscribing, so both follow the new state.
        if (feature == GoogleFitFeature.FEATURE_ON_OFF) {
            activity.fitSwitch.setChecked(activity.fitManager.isActive());
            activity.fitManager.pendingStateChange = false;
            if (activity.fitManager.isActive()) {
                activity.connectClient();
            } else {
                activity.disableFit();
            }
        }
    }
}
