package com.velnenor.hostapp.swr30.listener;

import com.velnenor.reporting.accessory.AccessoryInfoReporter;
import com.velnenor.hostapp.swr30.accessory.Accessory;
import com.velnenor.hostapp.swr30.accessory.event.AccessoryState;
import com.velnenor.hostapp.swr30.accessory.event.AccessoryStateListener;

/**
 * Observes the state of an accessory and reports its serial number, firmware version and
 * address together with the state level whenever a connected state is received.
 */
public final class AccessoryConnectionHandler implements AccessoryStateListener {

    /**
     * The serial number, firmware version and address are read from this accessory at report time,
     * not from the state event.
     */
    private final Accessory accessory;

    /**
     * Creates a new instance of AccessoryConnectionHandler.
     * @param accessory the accessory to report
     */
    public AccessoryConnectionHandler(Accessory accessory) {
        this.accessory = accessory;
    }

    @Override
    public final void onChange(AccessoryState event) {
        AccessoryState state = (AccessoryState) event;
        // Only connected states are reported; all other states are ignored.
        if (state.isConnected()) {
            AccessoryInfoReporter.report(accessory.getDeviceName(), accessory.getFirmwareVersion(),
                    accessory.getAddress(), state.getLevel());
        }
    }

}
