package com.velnenor.hostapp.swr30.activity.fragment.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

/**
 * A read-only explanation of one permission: title and message come from resource ids, there are
 * no buttons, and the device default light theme is used.
 */
final class PermissionRationaleDialog extends DialogFragment {
    final ExtensionPermissionDialog dialog;
    final int titleRes, messageRes;

    PermissionRationaleDialog(ExtensionPermissionDialog dialog, int titleRes, int messageRes) {
        this.dialog = dialog;
        this.titleRes = titleRes;
        this.messageRes = messageRes;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),
                AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        builder.setTitle(titleRes).setMessage(messageRes);
        return builder.create();
    }
}
