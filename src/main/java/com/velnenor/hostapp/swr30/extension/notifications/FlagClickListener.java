/*
 * Click handler that forwards any click to the static showDismissAll of the owning
 * NotificationListExtension, whichever view was clicked.
 */
package com.velnenor.hostapp.swr30.extension.notifications;

import android.view.View;

final class FlagClickListener implements View.OnClickListener {
    final NotificationListExtension owner;

    FlagClickListener(NotificationListExtension extension) {
        owner = extension;
    }

    @Override
    public final void onClick(View view) {
        NotificationListExtension.showDismissAll(owner);
    }
}
