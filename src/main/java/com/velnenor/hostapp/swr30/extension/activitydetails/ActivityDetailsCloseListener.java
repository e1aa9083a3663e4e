/*
 * Click handler that closes the activity details configuration screen, which attaches it to its OK
 * button in onCreate.
 */
package com.velnenor.hostapp.swr30.extension.activitydetails;

import android.view.View;

final class ActivityDetailsCloseListener implements View.OnClickListener {
    final ActivityDetailsConfigurationActivity activity;

    ActivityDetailsCloseListener(final ActivityDetailsConfigurationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        this.activity.finish();
    }
}
