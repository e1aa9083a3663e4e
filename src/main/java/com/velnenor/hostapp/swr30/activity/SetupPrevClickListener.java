/*
 * Click handler for the setup's Back button; it holds no state and leaves which page comes before
 * to goToPreviousPage.
 */
package com.velnenor.hostapp.swr30.activity;

import android.view.View;

/**
 * The setup's Back button: shows the previous page.
 */
final class SetupPrevClickListener implements View.OnClickListener {
    final SetupIntroductionActivity activity;

    SetupPrevClickListener(final SetupIntroductionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        activity.goToPreviousPage();
    }
}
