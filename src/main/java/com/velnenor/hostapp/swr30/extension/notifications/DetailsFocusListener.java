/*
 * Makes the details page inactive while the watched view has focus and active again when focus
 * leaves, by passing the inverted flag to setActive.
 */
package com.velnenor.hostapp.swr30.extension.notifications;

import android.view.View;

final class DetailsFocusListener implements View.OnFocusChangeListener {
    final NotificationDetailsPage page;

    DetailsFocusListener(NotificationDetailsPage page) {
        this.page = page;
    }

    @Override
    public final void onFocusChange(View view, boolean focused) {
        page.setActive(!focused);
    }
}
