/*
 * Restores the saved ringer mode once the tracked call returns to IDLE, undoing an earlier
 * muteRinger.
 */
package com.velnenor.hostapp.telephony;

final class IdleRingerListener implements CallInfoListener {

    final RingerMuter muter;

    IdleRingerListener(RingerMuter muter) {
        this.muter = muter;
    }

    @Override
    public final void onChange(CallInfo info) {
        if (info.getState() == CallState.IDLE) {
            muter.restoreRingerMode();
        }
    }
}
