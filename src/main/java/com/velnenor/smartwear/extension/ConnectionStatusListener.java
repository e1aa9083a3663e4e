/*
 * Callback that is given an accessory's connection status code and its device address.
 */
package com.velnenor.smartwear.extension;

interface ConnectionStatusListener {

    void onConnectionStatus(int connectionStatusType, String deviceAddress);

}
