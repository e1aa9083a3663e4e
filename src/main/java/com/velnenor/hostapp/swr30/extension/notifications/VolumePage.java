/*
 * Screen pushed by the volume button that turns KEY_VOL_UP and KEY_VOL_DOWN into raise and lower
 * requests on the media page's controller, leaving every other key to the base screen.
 */
package com.velnenor.hostapp.swr30.extension.notifications;

import android.media.AudioManager;

import com.velnenor.hostapp.swr30.R;
import com.velnenor.hostapp.swr30.extension.BaseScreen;
import com.velnenor.hostapp.swr30.extension.KeyType;
import com.velnenor.hostapp.swr30.extension.PressType;

final class VolumePage extends BaseScreen {
    final VolumeAction action;

    private VolumePage(VolumeAction volumeAction) {
        super();
        action = volumeAction;
    }

    VolumePage(VolumeAction volumeAction, byte marker) {
        this(volumeAction);
    }

    @Override
    public final void onInit() {
        super.onInit();
        setActive(false);
        inflateLayout(R.layout.volume_page);
    }

    @Override
    public final void onKeyEvent(KeyType keyType, PressType pressType) {
        if (KeyType.KEY_VOL_UP.equals(keyType)) {
            // Both keys act on any press type, since pressType is not checked; flags 0 asks for
            // the step without any system volume UI or sound.
            action.volumeOwner.controller.adjustVolume(AudioManager.ADJUST_RAISE, 0);
        } else if (KeyType.KEY_VOL_DOWN.equals(keyType)) {
            action.volumeOwner.controller.adjustVolume(AudioManager.ADJUST_LOWER, 0);
        } else {
            super.onKeyEvent(keyType, pressType);
        }
    }
}
