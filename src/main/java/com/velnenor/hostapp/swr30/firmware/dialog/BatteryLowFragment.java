/*
 * Dialog asking the user to charge the accessory, with its message formatted with the app name.
 * Its OK button is neutral, so the base class treats a click as a cancel: it dismisses the dialog,
 * finishes the hosting activity and cancels the update notification.
 */
package com.velnenor.hostapp.swr30.firmware.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.velnenor.hostapp.swr30.R;

public class BatteryLowFragment extends FirmwareDialogBaseFragment implements DialogInterface.OnClickListener {

    public static final String TAG = BatteryLowFragment.class.getSimpleName();

    /**
     * Takes no arguments, and the fragment reads none.
     */
    public static com.velnenor.hostapp.swr30.firmware.dialog.BatteryLowFragment newInstance() {
        return new com.velnenor.hostapp.swr30.firmware.dialog.BatteryLowFragment();
    }

    public Dialog onCreateDialog(Bundle bundle) {
        AlertDialog.Builder b = new AlertDialog.Builder(activity);
        b.setTitle(R.string.battery_low_dialog_title);
        b.setMessage(getString(R.string.firmware_update_charge_accessory_text, new Object[]{getString(R.string.app_name)}));
        b.setNeutralButton(android.R.string.ok, this);
        return b.create();
    }

}
