/*
 * Dialog reporting that the update was unsuccessful. Through FotaFailedBaseFragment, its single
 * neutral OK button resets the accessory, then dismisses the dialog, finishes the activity and
 * cancels the update notification.
 */
package com.velnenor.hostapp.swr30.firmware.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import com.velnenor.hostapp.swr30.R;

public class UploadFailedFragment extends FotaFailedBaseFragment {

    public static final String TAG6 = UploadFailedFragment.class.getSimpleName();

    public static com.velnenor.hostapp.swr30.firmware.dialog.UploadFailedFragment newInstance() {
        return new com.velnenor.hostapp.swr30.firmware.dialog.UploadFailedFragment();
    }

    public Dialog onCreateDialog(Bundle bundle) {
        AlertDialog.Builder b = new AlertDialog.Builder(activity);
        // The title reuses the same title string as the completion dialog.
        b.setTitle(getString(R.string.firmware_update_dialog_up_to_date_title, new Object[]{getString(R.string.app_name)}));
        b.setMessage(getString(R.string.firmware_update_unsuccessful, new Object[]{getString(R.string.app_name)}));
        b.setNeutralButton(android.R.string.ok, this);
        return b.create();
    }
}
