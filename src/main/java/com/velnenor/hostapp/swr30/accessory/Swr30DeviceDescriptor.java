package com.velnenor.hostapp.swr30.accessory;

import com.velnenor.smartwear.hostapp.util.HeadsetDeviceMatcher;

import java.util.UUID;

/**
 * Extends the {@link HeadsetDeviceMatcher} and describes parameters for an SWR30 and the
 * SWR310.
 */
public final class Swr30DeviceDescriptor extends HeadsetDeviceMatcher {

    public static final UUID SWR30_UUID = UUID.fromString("8e780803-3c51-11e1-8d8d-001cc4d601d8");

    /**
     * Creates a new instance of Swr30DeviceDescriptor
     */
    public Swr30DeviceDescriptor() {
        // One service UUID is shared by both model names given to the matcher.
        super(SWR30_UUID, "SWR30", "SWR310");
    }

}
