package com.velnenor.hostapp.swr30.activity;

import android.view.View;

/**
 * The setup's Done button on the last page: completes the setup.
 */
final class SetupDoneClickListener implements View.OnClickListener {
    final SetupIntroductionActivity activity;

    SetupDoneClickListener(final SetupIntroductionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        SetupIntroductionActivity.completeSetup(activity);
    }
}
