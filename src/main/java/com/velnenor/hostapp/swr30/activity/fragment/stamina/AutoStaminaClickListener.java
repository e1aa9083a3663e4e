package com.velnenor.hostapp.swr30.activity.fragment.stamina;

import android.view.View;

import com.velnenor.hostapp.swr30.accessory.UpdateMode;

/**
 * Toggles only between AUTO and OFF. In MANUAL or MANUAL_WITH_AUTO_FALLBACK the mode stays as it
 * is.
 */
final class AutoStaminaClickListener implements View.OnClickListener {
    final StaminaModeFragment fragment;

    AutoStaminaClickListener(StaminaModeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        UpdateMode mode = this.fragment.accessorySettings.getUpdateMode();
        switch(mode) {
            case AUTO: {
                this.fragment.accessorySettings.setUpdateMode(UpdateMode.OFF);
                break;
            }

            case OFF: {
                this.fragment.accessorySettings.setUpdateMode(UpdateMode.AUTO);
                break;
            }
        }

        // Runs even when the mode is unchanged, so the switches always end up matching the stored
        // mode.
        this.fragment.updateSwitches();
        this.fragment.accessorySettings.checkBattery();
    }
}
