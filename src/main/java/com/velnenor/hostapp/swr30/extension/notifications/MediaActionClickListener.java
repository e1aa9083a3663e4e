/*
 * Click handler that runs the bound MediaAction's execute whenever its item is clicked, whatever
 * view is passed.
 */
package com.velnenor.hostapp.swr30.extension.notifications;

import android.view.View;

final class MediaActionClickListener implements View.OnClickListener {
    final MediaNotificationPage owner;
    final MediaAction action;

    MediaActionClickListener(MediaNotificationPage page, MediaAction mediaAction) {
        owner = page;
        action = mediaAction;
    }

    @Override
    public final void onClick(View view) {
        action.execute();
    }
}
