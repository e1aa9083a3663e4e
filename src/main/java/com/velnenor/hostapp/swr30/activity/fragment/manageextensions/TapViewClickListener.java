/*
 * Closes the available controls panel when the tap view, which AddAppsClickListener shows while
 * the panel is open, is clicked.
 */
package com.velnenor.hostapp.swr30.activity.fragment.manageextensions;

import android.view.View;

final class TapViewClickListener implements View.OnClickListener {
    final ManageExtensionFragment fragment;

    TapViewClickListener(ManageExtensionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        fragment.hideAvailableControls();
    }
}
