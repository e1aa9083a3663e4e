/*
 * Base for media buttons that are shown for any session state except STATE_NONE; a missing
 * PlaybackState also hides them, since getState reports it as 0.
 */
package com.velnenor.hostapp.swr30.extension.notifications;

import android.media.session.PlaybackState;

abstract class StateGatedAction extends MediaAction {
    final MediaNotificationPage gatedOwner;

    protected StateGatedAction(MediaNotificationPage page, int iconRes, int labelRes) {
        super(page, iconRes, labelRes);
        gatedOwner = page;
    }

    @Override
    final boolean isAvailable() {
        return getState() != PlaybackState.STATE_NONE;
    }
}
