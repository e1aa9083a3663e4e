/*
 * Holds a device model and unique id and turns them into a Fit Device with a fixed manufacturer
 * string and type value 3; each call makes a new Device.
 */
package com.velnenor.smartwear.googlefit;

import com.google.android.gms.fitness.data.Device;

public final class DeviceInfo {
    private final String model;
    private final String uid;
    private final int type;

    public DeviceInfo(String model, String uid) {
        this.model = model;
        this.uid = uid;
        this.type = 3;
    }

    public final Device createDevice() {
        return new Device("Example Wearables Ltd", this.model, this.uid, this.type);
    }
}
