/*
 * Makes a click anywhere on the dark theme row check its radio button, which then clears light
 * through the checked listener.
 */
package com.velnenor.hostapp.swr30.activity.fragment.dialog;

import android.view.View;

final class DarkThemeClickListener implements View.OnClickListener {
    final SelectColorThemeDialog dialog;

    DarkThemeClickListener(SelectColorThemeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.darkRadio.setChecked(true);
    }

}
