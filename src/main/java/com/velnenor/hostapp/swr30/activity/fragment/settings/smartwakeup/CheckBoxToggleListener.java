/*
 * Lets a click anywhere on a row view flip its CheckBox; the toggle then reaches whatever change
 * listener that CheckBox carries.
 */
package com.velnenor.hostapp.swr30.activity.fragment.settings.smartwakeup;

import android.view.View;
import android.widget.CheckBox;

/* package */ final class CheckBoxToggleListener implements View.OnClickListener {
    final SetSmartWakeUpFragment fragment;
    final CheckBox checkBox;

    CheckBoxToggleListener(SetSmartWakeUpFragment fragment, CheckBox checkBox) {
        this.fragment = fragment;
        this.checkBox = checkBox;
    }

    @Override
    public final void onClick(View v) {
        checkBox.toggle();
    }
}
