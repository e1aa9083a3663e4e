package com.velnenor.smartwear.hostapp.util;

/**
 * Defines the audio route representation enumeration.
 */
public enum AudioRoute {
    /**
     * OUR_HEADSET means the matcher accepted a connected Bluetooth device.
     */
    OUR_HEADSET, OTHER_HEADSET, WIRE, PHONE_SPEAKERS
}
