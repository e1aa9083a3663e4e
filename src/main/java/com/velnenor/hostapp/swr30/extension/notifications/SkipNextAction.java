/*
 * Skip-to-next button, shown whenever the session state is not none. A press skips through the
 * transport controls when the session advertises the action, and otherwise sends a next-track
 * media key.
 */
package com.velnenor.hostapp.swr30.extension.notifications;

import android.media.session.PlaybackState;
import android.view.KeyEvent;

import com.velnenor.hostapp.swr30.R;

final class SkipNextAction extends StateGatedAction {
    final MediaNotificationPage nextOwner;

    protected SkipNextAction(MediaNotificationPage page) {
        super(page, android.R.drawable.ic_media_next, R.string.media_action_skip_to_next);
        nextOwner = page;
    }

    @Override
    final void execute() {
        if (supportsAction(PlaybackState.ACTION_SKIP_TO_NEXT)) {
            getTransportControls().skipToNext();
        } else {
            sendKeyEvent(KeyEvent.KEYCODE_MEDIA_NEXT);
        }
    }
}
