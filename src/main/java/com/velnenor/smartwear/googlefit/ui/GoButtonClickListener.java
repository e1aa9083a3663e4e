package com.velnenor.smartwear.googlefit.ui;

import android.view.View;

/**
 * Builds the fitness client and starts connecting, which asks for the Fit permissions.
 */
final class GoButtonClickListener implements View.OnClickListener {
    final GoogleFitAuthActivity activity;

    GoButtonClickListener(GoogleFitAuthActivity googleFitAuthActivity) {
        this.activity = googleFitAuthActivity;
    }

    @Override
    public final void onClick(View view) {
        GoogleFitAuthActivity.buildFitnessClient(this.activity);
    }
}
