/*
 * Anything that can silence the phone's ringer on request.
 */
package com.velnenor.hostapp.telephony;

public interface RingerMuteable {

    void muteRinger();
}
