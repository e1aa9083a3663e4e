/*
 * Lets the user choose a right-arm or left-arm wearing style with two mutually exclusive radio
 * buttons. onCreateDialog wraps the persistent settings store in DisplayOrientationSettings and
 * preselects the stored orientation. Row clicks check a radio, and checked listeners clear the
 * other one. OK passes this dialog to ApplyOrientationListener, while cancel has no listener.
 */
package com.velnenor.hostapp.swr30.activity.fragment.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;

import com.velnenor.hostapp.swr30.R;
import com.velnenor.hostapp.swr30.application.DisplayOrientationSettings;
import com.velnenor.hostapp.swr30.application.SettingsStore;
import com.velnenor.smartwear.hostapp.locator.SystemServices;

public class SelectDisplayOrientationDialog extends DialogFragment {

    RadioButton rightArmRadio, leftArmRadio;
    /**
     * Created anew in each onCreateDialog call from the persistent storage service, not in
     * onAttach.
     */
    DisplayOrientationSettings orientationSettings;

    public static SelectDisplayOrientationDialog newInstance() {
        return new SelectDisplayOrientationDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        SettingsStore settingsStore = (SettingsStore) SystemServices.getSystemService(
                "PERSISTENT_STORAGE_SERVICE", getActivity());
        orientationSettings = new DisplayOrientationSettings(settingsStore);

        View v = LayoutInflater.from(getActivity()).inflate(R.layout.text_orientation_include, null);
        rightArmRadio = (RadioButton) v.findViewById(R.id.radioRight);
        leftArmRadio = (RadioButton) v.findViewById(R.id.radioLeft);

        v.findViewById(R.id.rightArmLayout).setOnClickListener(
                new SelectFirstOrientationListener(this));
        v.findViewById(R.id.leftArmLayout).setOnClickListener(
                new SelectSecondOrientationListener(this));

        // Left is preselected whenever the stored orientation is not right.
        if (orientationSettings.isRightOrientation()) {
            rightArmRadio.setChecked(true);
            leftArmRadio.setChecked(false);
        } else {
            leftArmRadio.setChecked(true);
            rightArmRadio.setChecked(false);
        }

        // Attached only after the preselection, so setting the initial state does not trigger
        // these listeners.
        rightArmRadio.setOnCheckedChangeListener(new UncheckSecondOrientationListener(this));
        leftArmRadio.setOnCheckedChangeListener(new UncheckFirstOrientationListener(this));

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(v).setTitle(R.string.title_wearing_style)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new ApplyOrientationListener(this));
        return builder.create();
    }
}
