/*
 * Shows a simple alert whose title and message are string resource IDs, with one OK button that
 * only dismisses it. newInstance puts both IDs in the fragment arguments, which survive
 * recreation, and onCreateDialog reads them back to build the AlertDialog.
 */
package com.velnenor.smartwear.hostapp.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

public class MessageDialogFragment extends DialogFragment {

    public static MessageDialogFragment newInstance(int titleInt, int messageInt) {
        MessageDialogFragment fragment = new MessageDialogFragment();
        Bundle args = new Bundle();
        args.putInt("title", titleInt);
        args.putInt("message", messageInt);
    	fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(getArguments().getInt("title", 0))
                .setMessage(getArguments().getInt("message", 0))
                .setNeutralButton(android.R.string.ok, null)
                .create();
    }
}
