/*
 * Keeps the owning page active exactly when the watched view lacks focus, by passing the inverse
 * of each focus change to setActive.
 */
package com.velnenor.hostapp.swr30.extension.notifications;

import android.view.View;

final class FocusChangeListener implements View.OnFocusChangeListener {
    final NotificationPage owner;

    FocusChangeListener(NotificationPage page) {
        owner = page;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        owner.setActive(!hasFocus);
    }
}
