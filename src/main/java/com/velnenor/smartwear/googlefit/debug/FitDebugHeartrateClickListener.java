/*
 * Click handler that starts GoogleFitHeartrateSensorActivity through an explicit intent built from
 * the activity the debug fragment stored.
 */
package com.velnenor.smartwear.googlefit.debug;

import android.content.Intent;
import android.view.View;

import com.velnenor.smartwear.googlefit.ui.GoogleFitHeartrateSensorActivity;

final class FitDebugHeartrateClickListener implements View.OnClickListener {
    final GoogleFitDebugFragment fragment;

    FitDebugHeartrateClickListener(GoogleFitDebugFragment googleFitDebugFragment) {
        this.fragment = googleFitDebugFragment;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view is ignored. fragment.activity is set in onAttach, which runs before
        // onCreateView attaches this listener.
        this.fragment.startActivity(new Intent(this.fragment.activity, GoogleFitHeartrateSensorActivity.class));
    }
}
