/*
 * Dialog that guides a manual connection and reports its outcome to the fragment that opened it,
 * through that fragment's onActivityResult and under the request code kept in its arguments.
 * Success is reported when an accessory connects while the dialog is resumed or when the user
 * returns from Bluetooth settings. The cancel button and back key report RESULT_CANCELED through
 * their own listeners. Accessory events are received only between onResume and onPause.
 */
package com.velnenor.hostapp.swr30.activity.fragment.setup;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.velnenor.hostapp.swr30.R;
import com.velnenor.hostapp.swr30.accessory.Accessory;
import com.velnenor.hostapp.swr30.accessory.AccessoryListener;
import com.velnenor.smartwear.hostapp.locator.SystemServices;

public class ConnectManuallyDialog extends DialogFragment implements AccessoryListener {
    private static final Class fragmentClass = ConnectManuallyDialog.class;
    private Accessory accessoryManager;
    int requestCode;

    public static ConnectManuallyDialog newInstance(final Fragment parent) {
        final ConnectManuallyDialog newDialog = new ConnectManuallyDialog();
        final Bundle args = new Bundle();
        // The same code goes into both the arguments and the target request code; onCreateDialog
        // reads it back into requestCode, so it survives recreation.
        args.putInt("request_code", 4147);
        newDialog.setArguments(args);
        newDialog.setTargetFragment(parent, 4147);
        return newDialog;
    }

    @Override
    public final void onAccessoryConnected(final Accessory accessory) {
        // Only acts while resumed; the dialog is dismissed before the target fragment receives
        // RESULT_OK.
        if (isResumed()) {
            dismiss();
            getTargetFragment().onActivityResult(this.requestCode, Activity.RESULT_OK, null);
        }
    }

    @Override
    public final void onAccessoryDisconnected(final Accessory accessory) {
        // Unused
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        if (requestCode != 5871) {
            super.onActivityResult(requestCode, resultCode, data);
        } else {
            dismiss();
            getTargetFragment().onActivityResult(this.requestCode, Activity.RESULT_OK, null);
        }
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        // Looked up here because onResume and onPause use it, and onAttach runs before both.
        accessoryManager = (Accessory) SystemServices.getSystemService("ACCESSORY_SERVICE", activity);
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        requestCode = getArguments().getInt("request_code");
        final View contentView = getActivity().getLayoutInflater().inflate(R.layout.dialog_setup_pair_and_connect_manually, null);
        final View bluetoothSettingsButton = contentView.findViewById(R.id.buttonBluetoothDevices);
        bluetoothSettingsButton.setOnClickListener(new BluetoothSettingsListener(this));
        final AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle(R.string.title_pair_and_connect).setView(contentView)
                .setNegativeButton(android.R.string.cancel, new CancelClickListener(this)).create();
        dialog.setCanceledOnTouchOutside(false);
        // Report the back key to the target fragment
        dialog.setOnKeyListener(new BackKeyListener(this));
        return dialog;
    }

    @Override
    public void onPause() {
        super.onPause();
        accessoryManager.removeAccessoryListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        accessoryManager.addAccessoryListener(this);
    }
}
