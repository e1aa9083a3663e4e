/*
 * Shows a single-button alert that the OK button's listener, OfflineChangesDismissListener, closes
 * for this fragment. Callers get an instance from newInstance and can show it under TAG, which is
 * the simple class name.
 */
package com.velnenor.hostapp.swr30.activity.fragment.settings.smartwakeup;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import com.velnenor.hostapp.swr30.R;

/**
 * Dialog telling that a change cannot be made while the accessory is not connected.
 */
public class OfflineChangesFragment extends DialogFragment {

    public static final String TAG = OfflineChangesFragment.class.getSimpleName();

    public static OfflineChangesFragment newInstance() {
        return new OfflineChangesFragment();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The builder uses getActivity(), so the fragment must be attached when onCreateDialog
        // runs.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.not_connected_dialog_title);
        builder.setMessage(R.string.not_connected_dialog_text);
        builder.setPositiveButton(android.R.string.ok, new OfflineChangesDismissListener(this));
        return builder.create();
    }
}
