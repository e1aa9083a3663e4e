/*
 * Local broadcast receiver that unpacks an update-progress intent into its firmware state and
 * percentage and passes them to the owning progress fragment; intents with any other action are
 * ignored.
 */
package com.velnenor.hostapp.swr30.firmware.dialog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.velnenor.hostapp.swr30.firmware.FirmwareState;

final class ProgressReceiver extends BroadcastReceiver {
    final UpdateProgressFragment fragment;

    ProgressReceiver(UpdateProgressFragment fragment) {
        this.fragment = fragment;
    }

    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Class<UpdateProgressFragment> fragmentClass = UpdateProgressFragment.FRAGMENT_CLASS;
        if ("action_update_progress".equals(action)) {
            FirmwareState state = (FirmwareState) intent.getSerializableExtra("extra_fota_state");
            // A missing progress extra counts as 0.
            int progress = intent.getIntExtra("extra_fota_progress", 0);
            fragment.updateProgress(state, progress);
        }
    }
}
