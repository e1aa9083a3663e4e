/*
 * When clicked, opens the user guide address from string resources.
 */
package com.velnenor.hostapp.swr30.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.velnenor.hostapp.swr30.R;

/**
 * Opens the user guide, which explains voice replies, in the browser.
 */
final class OpenHelpClickListener implements View.OnClickListener {
    final VoiceSearchHelpActivity activity;

    OpenHelpClickListener(final VoiceSearchHelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        // An implicit ACTION_VIEW intent lets the system choose the app that handles the address's
        // scheme.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(activity.getString(R.string.user_guide_url)));
        activity.startActivity(intent);
    }
}
