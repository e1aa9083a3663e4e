/*
 * Setup page where the user picks which arm the band is worn on, backed by
 * DisplayOrientationSettings over persistent storage. Tapping either row checks its radio button,
 * and the radio buttons' own listeners handle the change.
 */
package com.velnenor.hostapp.swr30.activity.fragment.setup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.velnenor.hostapp.swr30.R;
import com.velnenor.hostapp.swr30.application.DisplayOrientationSettings;
import com.velnenor.hostapp.swr30.application.SettingsStore;
import com.velnenor.smartwear.hostapp.locator.SystemServices;

public class WearingOptionFragment extends SelectableFragment {
    DisplayOrientationSettings wearingPreference;

    @Override
    public final void onSelected() {
        // Unused
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        final View view = inflater
                .inflate(R.layout.fragment_setup_wearing_option, container, false);
        final SettingsStore persistentStorage = (SettingsStore) SystemServices
                .getSystemService("PERSISTENT_STORAGE_SERVICE", getActivity());
        // Built anew on each view inflation from the persistent storage service found through the
        // activity.
        wearingPreference = new DisplayOrientationSettings(persistentStorage);
        view.findViewById(R.id.rightArmLayout).setOnClickListener(new RightArmClickListener(this));
        // The check listeners attached next are in place before the stored orientation is applied,
        // so restoring it can fire them; the two setChecked calls give the buttons opposite
        // states.
        view.findViewById(R.id.leftArmLayout).setOnClickListener(new LeftArmClickListener(this));
        ((RadioButton) view.findViewById(R.id.radioRight)).setOnCheckedChangeListener(new WearingLeftCheckListener(this, view));
        ((RadioButton) view.findViewById(R.id.radioLeft)).setOnCheckedChangeListener(new WearingRightCheckListener(this, view));
        ((RadioButton) view.findViewById(R.id.radioRight)).setChecked(wearingPreference.isRightOrientation());
        ((RadioButton) view.findViewById(R.id.radioLeft)).setChecked(!wearingPreference.isRightOrientation());
        return view;
    }
}
