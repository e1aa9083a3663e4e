/*
 * Runnable posted by setStatusText that writes its captured text into the fit_hr TextView on the
 * UI thread.
 */
package com.velnenor.smartwear.googlefit.ui;

import android.widget.TextView;

import com.velnenor.smartwear.googlefit.IdResources;

final class HeartrateTextUpdater implements Runnable {
    final GoogleFitHeartrateSensorActivity activity;
    final String text;

    HeartrateTextUpdater(GoogleFitHeartrateSensorActivity googleFitHeartrateSensorActivity, String str) {
        this.activity = googleFitHeartrateSensorActivity;
        this.text = str;
    }

    /**
     * The view is looked up on every run rather than cached.
     */
    @Override
    public final void run() {
        ((TextView) this.activity.findViewById(IdResources.fit_hr)).setText(this.text);
    }
}
