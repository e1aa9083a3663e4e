/*
 * Forwards any click, whatever view it came from, to NotificationDetailsPage.openConfiguration for
 * the page given at construction.
 */
package com.velnenor.hostapp.swr30.extension.notifications;

import android.view.View;

final class ClickForwarder implements View.OnClickListener {
    final NotificationDetailsPage controller;

    ClickForwarder(NotificationDetailsPage controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(final View v) {
        NotificationDetailsPage.openConfiguration(controller);
    }
}
