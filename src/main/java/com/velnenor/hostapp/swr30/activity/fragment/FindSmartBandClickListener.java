/*
 * Toggles the find-smart-band action on the start screen. The PairingController's pairing flag
 * decides whether this tap starts or stops it.
 */
package com.velnenor.hostapp.swr30.activity.fragment;

import android.view.View;

import com.velnenor.hostapp.swr30.R;

final class FindSmartBandClickListener implements View.OnClickListener {
    final StartFragment fragment;

    FindSmartBandClickListener(final StartFragment startFragment) {
        this.fragment = startFragment;
    }


    @Override
    public final void onClick(final View view) {
        // The label is set before the call, so it already offers the action the next tap will
        // take.
        if (!fragment.findController.pairing) {
            fragment.findButton.setText(R.string.btn_stop_sound);
            fragment.findController.startPairing(fragment);
        } else {
            fragment.findButton.setText(R.string.btn_find_smartband);
            fragment.findController.stopPairing();
        }
    }
}
