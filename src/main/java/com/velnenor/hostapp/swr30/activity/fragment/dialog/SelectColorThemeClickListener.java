package com.velnenor.hostapp.swr30.activity.fragment.dialog;

import android.content.DialogInterface;

import com.velnenor.hostapp.swr30.activity.fragment.settings.smartwakeup.OfflineChangesFragment;

final class SelectColorThemeClickListener implements DialogInterface.OnClickListener {

    final SelectColorThemeDialog dialog;

    SelectColorThemeClickListener(SelectColorThemeDialog d) {
        this.dialog = d;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // While the accessory is offline, the offline-changes fragment is shown and neither
        // accessorySettings callback runs. Otherwise, the light radio's state picks which callback
        // fires.
        if (!dialog.accessoryService.isConnected()) {
            OfflineChangesFragment.newInstance().show(dialog.getFragmentManager(), OfflineChangesFragment.class
                    .getSimpleName());
        } else {
            if (dialog.lightRadio.isChecked()) {
                dialog.accessorySettings.applyLightTheme();
            } else {
                dialog.accessorySettings.applyDarkTheme();
            }
        }
    }
}
