/*
 * Click handler for the right-arm row: it searches the clicked view and its descendants for the
 * right radio button and checks it, firing that button's check listener if it was unchecked.
 */
package com.velnenor.hostapp.swr30.activity.fragment.setup;

import android.view.View;
import android.widget.RadioButton;

import com.velnenor.hostapp.swr30.R;

final class RightArmClickListener implements View.OnClickListener {
    final WearingOptionFragment fragment;

    RightArmClickListener(final WearingOptionFragment instance) {
        fragment = instance;
    }

    @Override
    public final void onClick(final View v) {
        ((RadioButton) v.findViewById(R.id.radioRight)).setChecked(true);
    }
}
