/*
 * Click handler that closes the life bookmark configuration screen, which attaches it to its OK
 * button in onCreate.
 */
package com.velnenor.hostapp.swr30.extension.lifebookmark;

import android.view.View;

final class LifeBookmarkCloseListener implements View.OnClickListener {
    final LifeBookmarkConfigurationActivity activity;

    LifeBookmarkCloseListener(final LifeBookmarkConfigurationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        this.activity.finish();
    }
}
