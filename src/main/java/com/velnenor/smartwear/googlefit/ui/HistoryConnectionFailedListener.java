/*
 * Writes a connection failure into the history log. The ConnectionResult text fills the
 * google_fit_connection_failed string, which appendLine then posts to the UI thread as one line.
 */
package com.velnenor.smartwear.googlefit.ui;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.j;
import com.velnenor.smartwear.googlefit.StringResources;

final class HistoryConnectionFailedListener implements j {
    final GoogleFitHistoryActivity activity;

    HistoryConnectionFailedListener(GoogleFitHistoryActivity googleFitHistoryActivity) {
        this.activity = googleFitHistoryActivity;
    }

    @Override
    public final void a(ConnectionResult connectionResult) {
        this.activity.appendLine(this.activity.getString(StringResources.google_fit_connection_failed, new Object[]{connectionResult.toString()}));
    }
}
