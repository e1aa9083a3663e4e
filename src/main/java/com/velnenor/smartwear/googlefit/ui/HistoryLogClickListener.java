/*
 * On each click, builds an explicit Intent for GoogleFitHistoryActivity with the stored
 * GoogleFitAuthActivity as context and starts it from that activity; the clicked view is ignored.
 */
package com.velnenor.smartwear.googlefit.ui;

import android.content.Intent;
import android.view.View;

/**
 * Opens GoogleFitHistoryActivity.
 */
final class HistoryLogClickListener implements View.OnClickListener {
    final GoogleFitAuthActivity activity;

    HistoryLogClickListener(GoogleFitAuthActivity googleFitAuthActivity) {
        this.activity = googleFitAuthActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.startActivity(new Intent(this.activity, GoogleFitHistoryActivity.class));
    }
}
