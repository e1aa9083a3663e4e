/*
 * Base for the media buttons on a media notification page. Each subclass decides through
 * isAvailable whether its button is shown and through execute what a press does, and both read the
 * page's shared MediaController. The helpers let a subclass use a transport control when the
 * current PlaybackState advertises that action, and otherwise fall back to a down/up media key
 * pair.
 */
package com.velnenor.hostapp.swr30.extension.notifications;

import android.media.session.MediaController;
import android.media.session.PlaybackState;
import android.view.KeyEvent;

abstract class MediaAction {
    final MediaNotificationPage owner;
    final int iconRes;
    final int labelRes;

    protected MediaAction(MediaNotificationPage page, int iconRes, int labelRes) {
        owner = page;
        this.iconRes = iconRes;
        this.labelRes = labelRes;
    }

    final void sendKeyEvent(int keyCode) {
        KeyEvent downEvent = new KeyEvent(KeyEvent.ACTION_DOWN, keyCode);
        KeyEvent upEvent = new KeyEvent(KeyEvent.ACTION_UP, keyCode);
        owner.controller.dispatchMediaButtonEvent(downEvent);
        owner.controller.dispatchMediaButtonEvent(upEvent);
    }

    abstract boolean isAvailable();

    /**
     * True only when every bit of action is among the advertised actions; a null PlaybackState
     * gives false.
     */
    final boolean supportsAction(long action) {
        PlaybackState playbackState = owner.controller.getPlaybackState();
        return playbackState != null && (playbackState.getActions() & action) == action;
    }

    abstract void execute();

    /**
     * A null PlaybackState is reported as 0, the value of PlaybackState.STATE_NONE.
     */
    final int getState() {
        PlaybackState playbackState = owner.controller.getPlaybackState();
        return playbackState == null ? 0 : playbackState.getState();
    }

    final MediaController.TransportControls getTransportControls() {
        return owner.controller.getTransportControls();
    }
}
