/*
 * Handles connection events for the history screen. Causes 2 and 1 each add an error line to the
 * log, other causes add nothing, and a(Bundle) starts a new HistoryLoadTask.
 */
package com.velnenor.smartwear.googlefit.ui;

import android.os.Bundle;

import com.velnenor.smartwear.googlefit.StringResources;

final class HistoryConnectionCallbacks implements com.google.android.gms.common.api.i {
    final GoogleFitHistoryActivity activity;

    HistoryConnectionCallbacks(GoogleFitHistoryActivity googleFitHistoryActivity) {
        this.activity = googleFitHistoryActivity;
    }

    @Override
    public final void a(int cause) {
        if (cause == 2) {
            this.activity.appendLine(this.activity.getString(StringResources.google_fit_error_network));
        } else if (cause == 1) {
            this.activity.appendLine(this.activity.getString(StringResources.google_fit_error_service));
        }
    }

    @Override
    public final void a(Bundle bundle) {
        // Each call starts a separate task, so repeated calls run separate loads that append to
        // the same log.
        new HistoryLoadTask(this.activity, (byte) 0).execute(new Void[0]);
    }
}
