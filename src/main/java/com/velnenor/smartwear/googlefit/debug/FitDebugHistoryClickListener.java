/*
 * Click handler that starts GoogleFitHistoryActivity through an explicit intent whose context is
 * the activity the debug fragment kept.
 */
package com.velnenor.smartwear.googlefit.debug;

import android.content.Intent;
import android.view.View;

import com.velnenor.smartwear.googlefit.ui.GoogleFitHistoryActivity;

final class FitDebugHistoryClickListener implements View.OnClickListener {
    final GoogleFitDebugFragment fragment;

    FitDebugHistoryClickListener(GoogleFitDebugFragment googleFitDebugFragment) {
        this.fragment = googleFitDebugFragment;
    }

    @Override
    public final void onClick(View view) {
        // Any clicked view triggers the same launch, and the fragment, not this listener, performs
        // startActivity.
        this.fragment.startActivity(new Intent(this.fragment.activity, GoogleFitHistoryActivity.class));
    }
}
