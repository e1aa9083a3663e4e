/*
 * Reacts to a check change on the wearing-side setup screen by unchecking the radioLeft button
 * inside the held view and storing right orientation as true in the fragment's wearingPreference.
 */
package com.velnenor.hostapp.swr30.activity.fragment.setup;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.velnenor.hostapp.swr30.R;

final class WearingLeftCheckListener implements CompoundButton.OnCheckedChangeListener {
    final WearingOptionFragment wearingOptionFragment;
    final View fragment;

    WearingLeftCheckListener(WearingOptionFragment wearingOptionFragment, View fragment) {
        this.wearingOptionFragment = wearingOptionFragment;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only a change to checked acts; an uncheck leaves both the other button and the
        // preference untouched.
        if(isChecked) {
            ((RadioButton)this.fragment.findViewById(R.id.radioLeft)).setChecked(false);
            this.wearingOptionFragment.wearingPreference.setRightOrientation(true);
        }
    }
}
