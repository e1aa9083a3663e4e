/*
 * Keeps the low-battery dialog in step with the "fota_battery_low" preference while the fragment
 * is resumed. onResume registers for preference changes and applies the current value, a change to
 * that key reapplies it, and onPause unregisters. A false or missing value hides the dialog, and
 * true shows it.
 */
package com.velnenor.hostapp.swr30.firmware.dialog;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.SharedPreferences;

import com.velnenor.hostapp.swr30.application.SettingsStore;
import com.velnenor.smartwear.hostapp.locator.SystemServices;

/**
 * Shows or hides the low battery dialog according to the stored battery state.
 */
public class FirmwareUpgradeFragment extends Fragment
        implements android.content.SharedPreferences.OnSharedPreferenceChangeListener {
    private BatteryLowDialogFragment batteryLowFragment;
    private SettingsStore preferences;

    /**
     * The cached field is refilled from the fragment manager by tag first, so a dialog restored
     * after recreation is reused or dismissed rather than shown a second time.
     */
    private void updateBatteryLowDialog(boolean batteryLow) {
        if (batteryLowFragment == null) {
            batteryLowFragment = (BatteryLowDialogFragment) getFragmentManager()
                    .findFragmentByTag(BatteryLowFragment.class.getSimpleName());
        }
        if (batteryLow) {
            if (batteryLowFragment == null) {
                FragmentManager fragmentManager = getFragmentManager();
                batteryLowFragment = new BatteryLowDialogFragment();
                batteryLowFragment.show(fragmentManager, BatteryLowFragment.class.getSimpleName());
            }
        } else if (batteryLowFragment != null) {
            batteryLowFragment.dismiss();
            batteryLowFragment = null;
        }
    }

    public void onAttach(Activity activity) {
        // The store is fetched before super.onAttach and then used by the resume, pause and change
        // callbacks, all of which assume it is already set.
        preferences = (SettingsStore) SystemServices
                .getSystemService("PERSISTENT_STORAGE_SERVICE", activity);
        super.onAttach(activity);
    }

    public void onPause() {
        preferences.unregisterListener(this);
        super.onPause();
    }

    public void onResume() {
        super.onResume();
        preferences.registerListener(this);
        updateBatteryLowDialog(preferences.getBoolean("fota_battery_low", false));
    }

    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String changedKey) {
        if (changedKey.equals("fota_battery_low")) {
            updateBatteryLowDialog(preferences.getBoolean("fota_battery_low", false));
        }
    }
}
