/*
 * Opens the system Bluetooth settings from the manual-connect dialog under request code 5871,
 * which the dialog's onActivityResult treats as a finished connection attempt.
 */
package com.velnenor.hostapp.swr30.activity.fragment.setup;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

final class BluetoothSettingsListener implements View.OnClickListener {
    final ConnectManuallyDialog dialog;

    BluetoothSettingsListener(final ConnectManuallyDialog instance) {
        dialog = instance;
    }

    @Override
    public final void onClick(final View v) {
        dialog.startActivityForResult(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS),
                5871);
    }
}
