/*
 * Keeps the two color theme radio buttons exclusive: when light becomes checked, dark is
 * unchecked.
 */
package com.velnenor.hostapp.swr30.activity.fragment.dialog;

import android.widget.CompoundButton;

final class LightThemeCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final SelectColorThemeDialog dialog;

    LightThemeCheckedListener(SelectColorThemeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecking is not mirrored, so clearing light leaves dark as it is.
        if (isChecked) {
            dialog.darkRadio.setChecked(false);
        }
    }

}
