/*
 * Handles a tap on the start screen's connection row by starting a connection attempt, reported to
 * a ConnectionRetryListener, only while the accessory is not connected.
 */
package com.velnenor.hostapp.swr30.activity.fragment;

import android.view.View;

final class ConnectedLayoutClickListener implements View.OnClickListener {
    final StartFragment fragment;

    ConnectedLayoutClickListener(final StartFragment startFragment) {
        this.fragment = startFragment;
    }


    @Override
    public final void onClick(final View view) {
        if (!fragment.accessoryService.isConnected()) {
            // No attempt is made while the fota_started flag is set or stamina mode is on, the
            // same states in which updateViews disables this layout.
            if (!fragment.storage.getBoolean("fota_started",
                    false) && !fragment.accessorySettings.isStaminaModeOn()) {
                fragment.connectionController.connect(new ConnectionRetryListener(fragment));
            }
        }
    }
}
