/*
 * Checks the dialog's right-arm radio when the view it is set on is tapped.
 */
package com.velnenor.hostapp.swr30.activity.fragment.dialog;

import android.view.View;

final class SelectFirstOrientationListener implements View.OnClickListener {
    final SelectDisplayOrientationDialog dialog;

    SelectFirstOrientationListener(SelectDisplayOrientationDialog d) {
        this.dialog = d;
    }

    @Override
    public final void onClick(View view) {
        // The uncheck listeners then keep the other radio off.
        dialog.rightArmRadio.setChecked(true);
    }
}
