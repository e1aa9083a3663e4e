/*
 * Silences the ringer on request and puts it back once the call ends. muteRinger saves the current
 * mode and switches the phone to silent or vibrate. The IdleRingerListener registered with the
 * tracker at construction calls restoreRingerMode when a call goes IDLE, which reapplies the saved
 * mode and clears it. Both methods are synchronized because they share previousRingerMode.
 */
package com.velnenor.hostapp.telephony;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;

public final class RingerMuter implements RingerMuteable {
    private final CallInfoListener listener;
    /**
     * A value of -1 means no mode is saved, so restoring does nothing.
     */
    private int previousRingerMode;
    private final TelephonyStateTracker tracker;
    private final android.content.Context context;

    public RingerMuter(Context context, TelephonyStateTracker tracker) {
        this.listener = new IdleRingerListener(this);
        this.previousRingerMode = -1;
        this.context = context;
        this.tracker = tracker;
        this.tracker.addStateListener(listener);
    }

    final synchronized void restoreRingerMode() {
        if (previousRingerMode != -1) {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

            Object[] params = new Object[2];
            params[0] = audioManager.getRingerMode();
            params[1] = previousRingerMode;

            audioManager.setRingerMode(previousRingerMode);
            // Clearing the saved mode makes a second IDLE event a no-op.
            previousRingerMode = -1;
        }
    }

    @Override
    public final synchronized void muteRinger() {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        int ringerMode = audioManager.getRingerMode();
        // If the ringer is already silent or vibrate, nothing is saved, so a later restore leaves
        // the user's quiet mode alone.
        if ((ringerMode != AudioManager.RINGER_MODE_SILENT) && (ringerMode != AudioManager.RINGER_MODE_VIBRATE)) {
            previousRingerMode = ringerMode;

            int newRingerMode;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                newRingerMode = AudioManager.RINGER_MODE_SILENT;
            } else {
                newRingerMode = AudioManager.RINGER_MODE_VIBRATE;
            }
            audioManager.setRingerMode(newRingerMode);

            Object[] params = new Object[2];
            params[0] = previousRingerMode;
            params[1] = audioManager.getRingerMode();
        }
    }
}
