package com.velnenor.smartwear.googlefit.ui;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * Shows the Google Play services error dialog for the code that showErrorDialog put in the
 * arguments. Dismissing it clears the activity's resolving flag.
 */
public class ErrorDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        int errorCode = getArguments().getInt("dialog_error");
        return com.google.android.gms.common.d.a(errorCode, getActivity());
    }

    /**
     * The host must be a GoogleFitAuthActivity.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        GoogleFitAuthActivity.clearResolving((GoogleFitAuthActivity) getActivity());
    }
}
