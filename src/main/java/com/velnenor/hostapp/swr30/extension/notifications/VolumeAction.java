/*
 * Volume button shown whenever the session state is not none; a press pushes a VolumePage onto the
 * owning page, where the volume keys adjust the session's volume.
 */
package com.velnenor.hostapp.swr30.extension.notifications;

import android.media.session.PlaybackState;

import com.velnenor.hostapp.swr30.R;

final class VolumeAction extends MediaAction {
    final MediaNotificationPage volumeOwner;

    protected VolumeAction(MediaNotificationPage page) {
        super(page, R.drawable.action_volume, R.string.media_action_volume);
        volumeOwner = page;
    }

    @Override
    final boolean isAvailable() {
        return getState() != PlaybackState.STATE_NONE;
    }

    @Override
    final void execute() {
        volumeOwner.pushScreen(new VolumePage(this, (byte) 0));
    }
}
