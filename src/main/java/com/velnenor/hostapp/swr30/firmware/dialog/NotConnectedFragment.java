/*
 * Dialog reporting that the accessory is not connected. Its one neutral OK button is handled by
 * the base class, which dismisses the dialog, finishes the activity and cancels the update
 * notification.
 */
package com.velnenor.hostapp.swr30.firmware.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import com.velnenor.hostapp.swr30.R;

public class NotConnectedFragment extends FirmwareDialogBaseFragment {

    public static final String TAG = NotConnectedFragment.class.getSimpleName();

    public static com.velnenor.hostapp.swr30.firmware.dialog.NotConnectedFragment newInstance() {
        return new com.velnenor.hostapp.swr30.firmware.dialog.NotConnectedFragment();
    }

    public Dialog onCreateDialog(Bundle bundle) {
        // Builds from getActivity rather than the cached activity field; both refer to the
        // attached activity at this point.
        AlertDialog.Builder b = new AlertDialog.Builder(getActivity());
        b.setTitle(R.string.not_connected_dialog_title);
        b.setMessage(getString(R.string.not_connected_dialog_text));
        b.setNeutralButton(android.R.string.ok, this);
        return b.create();
    }

}
