/*
 * Pause button for a media page. It is shown while playback is active or in motion. A press pauses
 * through the transport controls when the session advertises pause, and otherwise sends a pause
 * media key.
 */
package com.velnenor.hostapp.swr30.extension.notifications;

import android.media.session.PlaybackState;
import android.view.KeyEvent;

import com.velnenor.hostapp.swr30.R;

final class PauseAction extends MediaAction {
    final MediaNotificationPage pauseOwner;

    protected PauseAction(MediaNotificationPage page) {
        super(page, android.R.drawable.ic_media_pause, R.string.media_action_pause);
        pauseOwner = page;
    }

    @Override
    final boolean isAvailable() {
        boolean available;
        // Playing, fast-forwarding, rewinding, buffering, connecting and skipping states show
        // pause; every other state hides it, including paused, stopped, error, none and a null
        // state read as 0.
        switch (getState()) {
            case PlaybackState.STATE_PLAYING:
            case PlaybackState.STATE_FAST_FORWARDING:
            case PlaybackState.STATE_REWINDING:
            case PlaybackState.STATE_BUFFERING:
            case PlaybackState.STATE_CONNECTING:
            case PlaybackState.STATE_SKIPPING_TO_PREVIOUS:
            case PlaybackState.STATE_SKIPPING_TO_NEXT:
            case PlaybackState.STATE_SKIPPING_TO_QUEUE_ITEM:
                available = true;
                break;
            default:
                available = false;
                break;
        }
        return available;
    }

    @Override
    final void execute() {
        if (supportsAction(PlaybackState.ACTION_PAUSE)) {
            getTransportControls().pause();
        } else {
            sendKeyEvent(KeyEvent.KEYCODE_MEDIA_PAUSE);
        }
    }
}
