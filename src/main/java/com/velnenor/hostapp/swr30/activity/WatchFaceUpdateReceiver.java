package com.velnenor.hostapp.swr30.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the local WATCH_FACE_PREVIEW_UPDATED broadcast and redraws the watch face list, so a
 * newly saved preview is shown.
 */
final class WatchFaceUpdateReceiver extends BroadcastReceiver {
    final SelectWatchFaceActivity activity;

    WatchFaceUpdateReceiver(final SelectWatchFaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        activity.adapter.refresher.notifyChanged();
    }
}
