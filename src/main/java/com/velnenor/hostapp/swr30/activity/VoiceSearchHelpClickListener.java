package com.velnenor.hostapp.swr30.activity;

import android.view.View;

/**
 * Opens the system voice input settings (or the nearest settings screen there is).
 */
final class VoiceSearchHelpClickListener implements View.OnClickListener {
    final VoiceSearchHelpActivity activity;

    VoiceSearchHelpClickListener(final VoiceSearchHelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        activity.startActivity(VoiceSearchHelpActivity.getVoiceInputSettingsIntent(activity));
    }
}
