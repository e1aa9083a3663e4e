/*
 * Play button shown only when the session is paused; a press plays through the transport controls
 * if the session advertises play, and otherwise sends a play media key.
 */
package com.velnenor.hostapp.swr30.extension.notifications;

import android.media.session.PlaybackState;
import android.view.KeyEvent;

import com.velnenor.hostapp.swr30.R;

final class PlayAction extends MediaAction {
    final MediaNotificationPage playOwner;

    protected PlayAction(MediaNotificationPage page) {
        super(page, android.R.drawable.ic_media_play, R.string.media_action_play);
        playOwner = page;
    }

    @Override
    final boolean isAvailable() {
        // Stopped, none and error states hide the button, so play is offered only for a paused
        // session.
        return getState() == PlaybackState.STATE_PAUSED;
    }

    @Override
    final void execute() {
        if (supportsAction(PlaybackState.ACTION_PLAY)) {
            getTransportControls().play();
        } else {
            sendKeyEvent(KeyEvent.KEYCODE_MEDIA_PLAY);
        }
    }
}
