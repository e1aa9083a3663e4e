package com.velnenor.hostapp.swr30.activity;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * Dialog fragment that shows the Google Play services error dialog.
 */
public class GoogleFitErrorDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The code comes from the arguments set in showErrorDialog under the key "dialog_error".
        int errorCode = this.getArguments().getInt("dialog_error");
        return com.google.android.gms.common.d.a(errorCode, this.getActivity());
    }

    /**
     * The host must be a GoogleFitActivity for this cast to succeed. Dismissing clears its
     * resolutionPending flag.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        ((GoogleFitActivity) getActivity()).onErrorDialogDismissed();
    }
}
