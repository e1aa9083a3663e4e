/*
 * Skip-to-previous button, shown whenever the session state is not none. A press skips back
 * through the transport controls when the session advertises the action, and otherwise sends a
 * previous-track media key.
 */
package com.velnenor.hostapp.swr30.extension.notifications;

import android.media.session.PlaybackState;
import android.view.KeyEvent;

import com.velnenor.hostapp.swr30.R;

final class SkipPreviousAction extends StateGatedAction {
    final MediaNotificationPage previousOwner;

    protected SkipPreviousAction(MediaNotificationPage page) {
        super(page, android.R.drawable.ic_media_previous, R.string.media_action_skip_to_previous);
        previousOwner = page;
    }

    @Override
    final void execute() {
        if (supportsAction(PlaybackState.ACTION_SKIP_TO_PREVIOUS)) {
            getTransportControls().skipToPrevious();
        } else {
            sendKeyEvent(KeyEvent.KEYCODE_MEDIA_PREVIOUS);
        }
    }
}
