/*
 * Dialog announcing that the update is complete. It sets RESULT_OK with an empty intent on the
 * hosting activity whenever the dialog is cancelled, clicked or dismissed, so the activity reports
 * success however the user leaves it.
 */
package com.velnenor.hostapp.swr30.firmware.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.velnenor.hostapp.swr30.R;

public class UpdateCompleteFragment extends FirmwareDialogBaseFragment implements DialogInterface.OnClickListener {

    public static final String TAG = UpdateCompleteFragment.class.getSimpleName();

    public static com.velnenor.hostapp.swr30.firmware.dialog.UpdateCompleteFragment newInstance() {
        return new com.velnenor.hostapp.swr30.firmware.dialog.UpdateCompleteFragment();
    }

    /**
     * The result is set before super.onCancel finishes the activity, because finish hands back
     * whatever result is set at that moment.
     */
    public void onCancel(DialogInterface dialogInterface) {
        Intent intent = new Intent();
        getActivity().setResult(Activity.RESULT_OK, intent);
        super.onCancel(dialogInterface);
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        Intent intent = new Intent();
        getActivity().setResult(Activity.RESULT_OK, intent);
        super.onClick(dialogInterface, i);
    }

    public Dialog onCreateDialog(Bundle bundle) {
        AlertDialog.Builder b = new AlertDialog.Builder(activity);
        b.setTitle(getString(R.string.firmware_update_dialog_up_to_date_title, new Object[]{getString(R.string.app_name)}));
        b.setMessage(R.string.firmware_update_download_complete);
        b.setNeutralButton(android.R.string.ok, this);
        return b.create();
    }

    public void onDismiss(DialogInterface dialogInterface) {
        // isAdded guards getActivity, which returns null once the fragment is no longer attached.
        if (isAdded()) {
            Intent intent = new Intent();
            getActivity().setResult(Activity.RESULT_OK, intent);
        }
        super.onDismiss(dialogInterface);
    }
}
