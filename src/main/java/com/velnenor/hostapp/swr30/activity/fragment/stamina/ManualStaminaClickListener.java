/*
 * Click handler for the manual stamina row: it toggles the manual part of the stamina mode while
 * keeping the automatic part, then refreshes the fragment's switches and pushes the new mode to
 * the accessory.
 */
package com.velnenor.hostapp.swr30.activity.fragment.stamina;

import android.view.View;

import com.velnenor.hostapp.swr30.accessory.StaminaModeType;

final class ManualStaminaClickListener implements View.OnClickListener {
    final StaminaModeFragment fragment;

    ManualStaminaClickListener(StaminaModeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        StaminaModeType mode = this.fragment.accessorySettings.getStaminaMode();
        // Seen as a manual flag plus an auto flag, MANUAL becomes OFF, MANUAL_WITH_AUTO_FALLBACK
        // becomes AUTO, AUTO becomes MANUAL_WITH_AUTO_FALLBACK and OFF becomes MANUAL; for
        // example, two clicks starting from AUTO end at AUTO again.
        switch(mode) {
            case MANUAL: {
                this.fragment.accessorySettings.setStaminaMode(StaminaModeType.OFF);
                break;
            }

            case MANUAL_WITH_AUTO_FALLBACK: {
                this.fragment.accessorySettings.setStaminaMode(StaminaModeType.AUTO);
                break;
            }

            case AUTO: {
                this.fragment.accessorySettings.setStaminaMode(StaminaModeType.MANUAL_WITH_AUTO_FALLBACK);
                break;
            }

            case OFF: {
                this.fragment.accessorySettings.setStaminaMode(StaminaModeType.MANUAL);
                break;
            }
        }

        this.fragment.updateSwitches();
        this.fragment.accessorySettings.pushStaminaMode();
    }
}
