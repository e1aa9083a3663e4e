/*
 * Click handler for the setup's Next button; it holds no state and leaves which page comes next to
 * goToNextPage.
 */
package com.velnenor.hostapp.swr30.activity;

import android.view.View;

/**
 * The setup's Next button: shows the next page.
 */
final class SetupNextClickListener implements View.OnClickListener {
    final SetupIntroductionActivity activity;

    SetupNextClickListener(final SetupIntroductionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        activity.goToNextPage();
    }
}
