/*
 * Shows the watch's stamina mode as a manual switch and an automatic switch and changes it through
 * clicks on the rows holding them. onCreate fetches both services from the application's lookup,
 * so the later callbacks and the row listeners depend on it having run. While resumed, the
 * fragment also watches the settings store and shows a dialog when the stamina preference changes
 * while the last seen mode was a manual one.
 */
package com.velnenor.hostapp.swr30.activity.fragment.stamina;

import android.app.Fragment;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import com.velnenor.hostapp.swr30.R;
import com.velnenor.hostapp.swr30.accessory.AccessoryController;
import com.velnenor.hostapp.swr30.accessory.StaminaModeType;
import com.velnenor.hostapp.swr30.application.SettingsStore;
import com.velnenor.smartwear.hostapp.dialogs.MessageDialogFragment;
import com.velnenor.smartwear.hostapp.locator.SystemServices;

/**
 * Fragment for the stamina mode settings of the watch.
 */
public class StaminaModeFragment extends Fragment implements SharedPreferences.OnSharedPreferenceChangeListener {

    private Switch manualSwitch;
    private Switch automaticSwitch;

    private View autoSettingLayout;

    private SettingsStore persistentStorage;
    /**
     * Package-private so the row click listeners in this package can read and change the stamina
     * mode.
     */
    AccessoryController accessorySettings;

    /**
     * Mode as last seen on resume or on a stamina preference change; used to tell which mode a
     * change moved away from.
     */
    private StaminaModeType currentMode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        persistentStorage = (SettingsStore) SystemServices.getSystemService("PERSISTENT_STORAGE_SERVICE",
                getActivity());
        accessorySettings = (AccessoryController) SystemServices.getSystemService("ACCESSORY_SETTINGS_SERVICE",
                getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_stamina_mode, container, false);

        manualSwitch = (Switch) root.findViewById(R.id.switch_manual_stamina);
        automaticSwitch = (Switch) root.findViewById(R.id.switch_automatic_stamina);

        // Click listeners are set on the rows, not on the switches; the switches are only set by
        // updateSwitches.
        root.findViewById(R.id.ll_setting_manual_stamina)
                .setOnClickListener(new ManualStaminaClickListener(this));
        autoSettingLayout = root.findViewById(R.id.ll_setting_auto_stamina);
        autoSettingLayout.setOnClickListener(new AutoStaminaClickListener(this));

        updateSwitches();
        return root;
    }

    /**
     * The manual switch shows whether the mode has a manual part and the automatic switch whether
     * it has an auto part; in both manual modes the automatic row and switch are disabled. Needs
     * onCreateView to have set the views first.
     */
    final void updateSwitches() {
        StaminaModeType mode = accessorySettings.getStaminaMode();
        switch (mode) {
            case MANUAL:
                autoSettingLayout.setEnabled(false);
                automaticSwitch.setEnabled(false);
                manualSwitch.setChecked(true);
                automaticSwitch.setChecked(false);
                break;
            case AUTO:
                autoSettingLayout.setEnabled(true);
                automaticSwitch.setEnabled(true);
                manualSwitch.setChecked(false);
                automaticSwitch.setChecked(true);
                break;
            case MANUAL_WITH_AUTO_FALLBACK:
                autoSettingLayout.setEnabled(false);
                automaticSwitch.setEnabled(false);
                manualSwitch.setChecked(true);
                automaticSwitch.setChecked(true);
                break;
            case OFF:
                autoSettingLayout.setEnabled(true);
                automaticSwitch.setEnabled(true);
                manualSwitch.setChecked(false);
                automaticSwitch.setChecked(false);
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        persistentStorage.unregisterListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        persistentStorage.registerListener(this);
        // Re-read on resume because preference changes made while paused were not observed.
        currentMode = accessorySettings.getStaminaMode();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (key.equals("preference_stamina_mode_type")) {
            // The dialog appears whenever the key changes while the previously seen mode was
            // MANUAL or MANUAL_WITH_AUTO_FALLBACK, whatever the new mode is; currentMode is then
            // updated so the next change compares against this one.
            if (currentMode == StaminaModeType.MANUAL
                    || currentMode == StaminaModeType.MANUAL_WITH_AUTO_FALLBACK) {
                MessageDialogFragment.newInstance(R.string.stamina_mode_exit,
                        R.string.stamina_mode_manual_and_auto_exit)
                        .show(getFragmentManager(), null);
            }

            currentMode = accessorySettings.getStaminaMode();
        }
    }
}
