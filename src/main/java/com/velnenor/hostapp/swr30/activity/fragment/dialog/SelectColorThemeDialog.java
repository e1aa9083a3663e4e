/*
 * Lets the user pick a light or dark color theme with two mutually exclusive radio buttons.
 * onAttach looks up the accessory settings and accessory services, and onCreateDialog preselects
 * the current theme. Row clicks check a radio, and checked listeners clear the other one. OK
 * passes this dialog to SelectColorThemeClickListener, while cancel has no listener.
 */
package com.velnenor.hostapp.swr30.activity.fragment.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;

import com.velnenor.hostapp.swr30.R;
import com.velnenor.hostapp.swr30.accessory.Accessory;
import com.velnenor.hostapp.swr30.accessory.AccessoryController;
import com.velnenor.smartwear.hostapp.locator.SystemServices;

public class SelectColorThemeDialog extends DialogFragment {

    /**
     * Looked up in onAttach, so these are set before onCreateDialog reads the current theme.
     */
    AccessoryController accessorySettings;
    /**
     * Package-visible so the row and checked listeners in this package can toggle them.
     */
    RadioButton darkRadio, lightRadio;
    Accessory accessoryService;

    public static SelectColorThemeDialog newInstance() {
        return new SelectColorThemeDialog();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        accessorySettings = (AccessoryController) SystemServices.getSystemService(
                "ACCESSORY_SETTINGS_SERVICE", activity);
        accessoryService = (Accessory) SystemServices.getSystemService("ACCESSORY_SERVICE",
                activity);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.color_theme_include, null);
        lightRadio = (RadioButton) v.findViewById(R.id.radioLight);
        darkRadio = (RadioButton) v.findViewById(R.id.radioDark);

        v.findViewById(R.id.lightLayout).setOnClickListener(new LightThemeClickListener(this));
        v.findViewById(R.id.darkLayout).setOnClickListener(new DarkThemeClickListener(this));

        // Light is preselected when the light theme is set, and dark otherwise.
        if (accessorySettings.isLightTheme()) {
            lightRadio.setChecked(true);
            darkRadio.setChecked(false);
        } else {
            darkRadio.setChecked(true);
            lightRadio.setChecked(false);
        }

        // Checked listeners are attached after the preselection, so setting the initial state does
        // not fire them. Each one only clears the other radio, which keeps exactly one checked.
        lightRadio.setOnCheckedChangeListener(new LightThemeCheckedListener(this));
        darkRadio.setOnCheckedChangeListener(new DarkThemeCheckedListener(this));

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(v).setTitle(R.string.title_display_color)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new SelectColorThemeClickListener(this));
        return builder.create();
    }
}
