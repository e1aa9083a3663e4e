// Stands in for Play services' Fitness Device: the device that recorded data.
package com.google.android.gms.fitness.data;

/**
 * Holds a device's maker, model, unique id and type; equality compares all four, the hash only the
 * id.
 */
public final class Device {

    private final String manufacturer;
    private final String model;
    /** The unique id. */
    public final String c;
    private final int type;

    public Device(String manufacturer, String model, String uid, int type) {
        this.manufacturer = manufacturer;
        this.model = model;
        this.c = uid;
        this.type = type;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof Device)) {
            return false;
        }
        Device other = (Device) o;
        return manufacturer.equals(other.manufacturer) && model.equals(other.model) && c.equals(other.c)
                && type == other.type;
    }

    @Override
    public final int hashCode() {
        return c.hashCode();
    }

    @Override
    public final String toString() {
        return "Device{" + manufacturer + ":" + model + ":" + c + ", type=" + type + "}";
    }
}
