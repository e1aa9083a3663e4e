/*
 * Saves the orientation chosen in SelectDisplayOrientationDialog when one of its buttons is
 * clicked.
 */
package com.velnenor.hostapp.swr30.activity.fragment.dialog;

import android.content.DialogInterface;

final class ApplyOrientationListener implements DialogInterface.OnClickListener {
    final SelectDisplayOrientationDialog dialog;

    ApplyOrientationListener(SelectDisplayOrientationDialog d) {
        this.dialog = d;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Checked right-arm radio passes true, anything else false; the clicked button index is
        // ignored.
        dialog.orientationSettings.setRightOrientation(dialog.rightArmRadio.isChecked());
    }
}
