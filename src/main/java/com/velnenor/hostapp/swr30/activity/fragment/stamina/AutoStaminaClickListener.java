/*
 * Click handler for the automatic stamina row: it flips the accessory's stamina mode between AUTO
 * and OFF, then refreshes the fragment's switches and pushes the mode out through the accessory
 * controller.
 */
package com.velnenor.hostapp.swr30.activity.fragment.stamina;

import android.view.View;

import com.velnenor.hostapp.swr30.accessory.StaminaModeType;

final class AutoStaminaClickListener implements View.OnClickListener {
    final StaminaModeFragment fragment;

    AutoStaminaClickListener(StaminaModeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        StaminaModeType mode = this.fragment.accessorySettings.getStaminaMode();
        // MANUAL and MANUAL_WITH_AUTO_FALLBACK match no case and stay unchanged, yet the refresh
        // and push below still run.
        switch(mode) {
            case AUTO: {
                this.fragment.accessorySettings.setStaminaMode(StaminaModeType.OFF);
                break;
            }

            case OFF: {
                this.fragment.accessorySettings.setStaminaMode(StaminaModeType.AUTO);
                break;
            }
        }

        this.fragment.updateSwitches();
        this.fragment.accessorySettings.pushStaminaMode();
    }
}
