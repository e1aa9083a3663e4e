/*
 * Click listener that passes its page and the action it was built with to
 * NotificationPage.onActionClicked when the action view is clicked.
 */
package com.velnenor.hostapp.swr30.extension.notifications;

import android.support.v4.app.ba;
import android.view.View;

final class ActionClickListener implements View.OnClickListener {
    final NotificationPage page;
    final ba action;

    ActionClickListener(NotificationPage page, ba action) {
        this.page = page;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        new StringBuilder().append("Action clicked: ").append(action);
        NotificationPage.onActionClicked(page, action);
    }
}
