/*
 * Shows a light-themed alert whose title and message are given as string resource ids. The ids are
 * kept in the fragment arguments, so onCreateDialog reads them the same way after the constructor
 * or after a framework re-creation.
 */
package com.velnenor.hostapp.swr30.activity.fragment.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

public final class PermissionRationaleDialog extends DialogFragment {
    ExtensionPermissionDialog dialog;

    /** For the framework when it re-creates the dialog; the ids come back from the arguments. */
    public PermissionRationaleDialog() {
    }

    /**
     * Used by the permission row listeners, which pass the label and description ids of the
     * clicked permission.
     */
    PermissionRationaleDialog(ExtensionPermissionDialog dialog, int titleRes, int messageRes) {
        this.dialog = dialog;
        Bundle arguments = new Bundle();
        arguments.putInt("title_res", titleRes);
        arguments.putInt("message_res", messageRes);
        setArguments(arguments);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),
                AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        builder.setTitle(getArguments().getInt("title_res"))
                .setMessage(getArguments().getInt("message_res"));
        return builder.create();
    }
}
