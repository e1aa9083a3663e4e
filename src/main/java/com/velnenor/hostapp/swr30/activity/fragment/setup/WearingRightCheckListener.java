/*
 * Reacts to a check change on the wearing-side setup screen by unchecking the radioRight button
 * inside the held view and storing right orientation as false in the fragment's wearingPreference.
 */
package com.velnenor.hostapp.swr30.activity.fragment.setup;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.velnenor.hostapp.swr30.R;

final class WearingRightCheckListener implements CompoundButton.OnCheckedChangeListener {
    final WearingOptionFragment wearingOptionFragment;
    final View fragment;

    WearingRightCheckListener(WearingOptionFragment wearingOptionFragment, View fragment) {
        this.wearingOptionFragment = wearingOptionFragment;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Unchecking is ignored, so a write happens only when the attached button turns on.
        if(isChecked) {
            ((RadioButton)this.fragment.findViewById(R.id.radioRight)).setChecked(false);
            this.wearingOptionFragment.wearingPreference.setRightOrientation(false);
        }
    }
}
