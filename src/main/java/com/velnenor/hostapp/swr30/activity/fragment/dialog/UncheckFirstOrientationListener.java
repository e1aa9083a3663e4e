/*
 * Keeps the two orientation radios exclusive by clearing the right-arm radio when the watched
 * button becomes checked.
 */
package com.velnenor.hostapp.swr30.activity.fragment.dialog;

import android.widget.CompoundButton;

final class UncheckFirstOrientationListener implements CompoundButton.OnCheckedChangeListener {
    final SelectDisplayOrientationDialog dialog;

    UncheckFirstOrientationListener(SelectDisplayOrientationDialog d) {
        this.dialog = d;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Unchecking is ignored, so clearing the right radio here cannot loop back.
        if (b) {
            dialog.rightArmRadio.setChecked(false);
        }
    }
}
