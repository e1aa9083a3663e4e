/*
 * Dialog telling the user that an update is already running, with a title formatted with the app
 * name. Its single neutral OK button goes to the base class handler, which dismisses the dialog,
 * finishes the activity and cancels the update notification.
 */
package com.velnenor.hostapp.swr30.firmware.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import com.velnenor.hostapp.swr30.R;

/**
 * Dialog shown to notify the user that the firmware updater is already running.
 */
public class AlreadyRunningFragment extends FirmwareDialogBaseFragment {
    public static final String TAG = AlreadyRunningFragment.class.getSimpleName();

    public Dialog onCreateDialog(Bundle bundle) {
        AlertDialog.Builder b = new AlertDialog.Builder(activity);
        b.setTitle(
                getString(R.string.firmware_update_already_running_title, getString(R.string.app_name)));
        b.setMessage(R.string.firmware_update_already_running_text);
        b.setNeutralButton(android.R.string.ok, this);
        return b.create();
    }
}
