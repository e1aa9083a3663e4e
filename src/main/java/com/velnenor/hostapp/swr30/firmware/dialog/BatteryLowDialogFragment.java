/*
 * Non-cancellable dialog showing an inflated low-battery layout with no buttons. It stays on
 * screen until code dismisses it, as FirmwareUpgradeFragment does when the stored battery-low flag
 * clears.
 */
package com.velnenor.hostapp.swr30.firmware.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.View;

import com.velnenor.hostapp.swr30.R;

public class BatteryLowDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_fota_low_battery_warn_dialog, null);
        setCancelable(false);

        AlertDialog dialog = (new AlertDialog.Builder(getActivity()))
                .setView(view)
                .setCancelable(false)
                .create();
        return dialog;
    }
}
