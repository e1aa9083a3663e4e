/*
 * Builds an alert dialog from the lifelog promotion layout with a single OK button. Its
 * don't-show-again checkbox is wired to a listener that receives this fragment and the persistent
 * settings store.
 */
package com.velnenor.hostapp.swr30.activity.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import com.velnenor.hostapp.swr30.R;
import com.velnenor.hostapp.swr30.application.SettingsStore;
import com.velnenor.smartwear.hostapp.locator.SystemServices;

/**
 * A dialog promoting the Lifelog app, with an option to not show it again.
 */
public class LifelogPromotionDialog extends DialogFragment {
    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_lifelog_promotion, null);
        // The store is looked up by key through the service locator, with the host activity as
        // context. The cast assumes that key maps to a SettingsStore.
        SettingsStore settingsStore = (SettingsStore)SystemServices.getSystemService("PERSISTENT_STORAGE_SERVICE",
                getActivity());

        CheckBox dontShowCheckBox = (CheckBox)dialogView.findViewById(R.id.dontShowAgain);
        dontShowCheckBox.setOnCheckedChangeListener(new LifelogPromotionListener(this, settingsStore));

        // The OK button has no listener, so pressing it only closes the dialog. The checkbox state
        // is handled by its own listener alone.
        return new AlertDialog.Builder(getActivity())
                .setView(dialogView)
                .setNeutralButton(android.R.string.ok, null)
                .create();
    }
}
