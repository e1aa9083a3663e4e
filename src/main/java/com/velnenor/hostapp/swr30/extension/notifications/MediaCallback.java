package com.velnenor.hostapp.swr30.extension.notifications;

import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;

import java.util.List;

/**
 * Session callback that marks the owning page for refresh. Only playback-state and queue changes
 * trigger a rebind; other session events are ignored.
 */
final class MediaCallback extends MediaController.Callback {
    final MediaNotificationPage owner;

    MediaCallback(MediaNotificationPage page) {
        owner = page;
    }

    @Override
    public final void onPlaybackStateChanged(PlaybackState state) {
        // The flag must be set before the call, because the page's rebindViews does nothing without
        // it.
        owner.needsRefresh = true;
        owner.rebindViews();
    }

    @Override
    public final void onQueueChanged(List<MediaSession.QueueItem> list) {
        owner.needsRefresh = true;
        owner.rebindViews();
    }
}
