/*
 * Click handler for the OK button that finishes the configuration activity, which has already set
 * its result to OK.
 */
package com.velnenor.hostapp.swr30.extensions.callfavorites;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {

    final CallFavoriteConfigurationActivity activity;

    FinishClickListener(CallFavoriteConfigurationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
