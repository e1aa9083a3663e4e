package com.velnenor.hostapp.swr30.activity;

import android.content.Intent;
import android.view.View;

/**
 * Starts the setup introduction; its result comes back to the welcome screen as request 9566.
 */
final class WelcomeSetupClickListener implements View.OnClickListener {
    final WelcomeActivity activity;

    WelcomeSetupClickListener(final WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        activity.startActivityForResult(new Intent(activity, SetupIntroductionActivity.class), 9566);
    }
}
