package com.velnenor.hostapp.swr30.activity.fragment.generic;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

/**
 * Shows a single-button alert whose title and message come from the "title" and "message"
 * arguments.
 */
public class OkDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Missing keys fall back to blank text instead of null.
        String title = bundle.getString("title", "");
        String message = bundle.getString("message", "");
        return new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.yes, new DismissOkListener(this)
                ).create();
    }
}
