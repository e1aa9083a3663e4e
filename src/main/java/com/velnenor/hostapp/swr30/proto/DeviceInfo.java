/*
 * Holds three string values and one int, each counted as present only when its bit in flags is set
 * (1 name, 2 model, 4 serial, 8 code). Instances come from DeviceInfoBuilder.buildPartial through
 * the char constructor, or are the shared default built in the static block. a() first calls b()
 * to compute and cache the size, then writes the set fields in field order 1 to 4. A string field
 * is converted to the d form the first time it is written or sized, and that form is stored back
 * in the field. getSha1, getHardwareRevision and getSoftwareVersion return the same values as
 * getName, getModel and getSerial.
 */
package com.velnenor.hostapp.swr30.proto;

import com.google.c.d;
import com.google.c.g;
import com.google.c.j;
import com.google.c.l;

import java.io.IOException;

public final class DeviceInfo extends j {

    // Each string field holds either a String or its UTF-8 bytes.
    Object name;

    Object model;

    Object serial;

    /**
     * Written as field 4 only when bit 8 of flags is set; the default instance holds 0.
     */
    int code;

    /**
     * Presence bits: 1 name, 2 model, 4 serial, 8 code. The default instance leaves this 0, so it
     * writes nothing.
     */
    int flags;
    private static final DeviceInfo defaultInstance;

    private DeviceInfo() {
        super((byte) 0);
    }

    // Only used for the default instance; its fields are set in the static initializer.
    private DeviceInfo(byte noInit) {
    }

    static {
        defaultInstance = new DeviceInfo((byte) 0);
        defaultInstance.name = "";
        defaultInstance.model = "";
        defaultInstance.serial = "";
        defaultInstance.code = 0;
    }

    /**
     * DeviceInfoBuilder.mergeFrom compares against this shared instance by identity and skips
     * merging it.
     */
    public static DeviceInfo getDefaultInstance() {
        return defaultInstance;
    }

    public static DeviceInfoBuilder newBuilder() {
        return DeviceInfoBuilder.access$500();
    }

    /**
     * Starts a fresh builder and copies in each field whose flag bit is set in the given message.
     */
    public static DeviceInfoBuilder toBuilder(DeviceInfo deviceInfo) {
        return DeviceInfoBuilder.access$500().mergeFrom(deviceInfo);
    }

    /**
     * DeviceInfoBuilder.buildPartial calls this; the char argument is ignored and only selects
     * this overload.
     */
    DeviceInfo(char c) {
        this();
    }

    private byte memoizedIsInitialized = -1;
    /**
     * Cached result of b(), with -1 meaning not yet computed. Nothing in this class resets it once
     * it is set.
     */
    private int serializedSize = -1;

    /**
     * Converts a String value with d.a and stores the result back into name, so later calls return
     * that object without converting again.
     */
    private d getNameBytes() {
        Object obj = this.name;

        if (obj instanceof String) {
            d b = d.a((String) obj);
            this.name = b;
            return b;
        }
        return (d) obj;
    }

    /**
     * Same conversion and store-back as getNameBytes, for model.
     */
    private d getModelBytes() {
        Object obj = this.model;

        if (obj instanceof String) {
            d b = d.a((String) obj);
            this.model = b;
            return b;
        }
        return (d) obj;
    }

    /**
     * Same conversion and store-back as getNameBytes, for serial.
     */
    private d getSerialBytes() {
        Object obj = this.serial;

        if (obj instanceof String) {
            d b = d.a((String) obj);
            this.serial = b;
            return b;
        }
        return (d) obj;
    }

    @Override
    public final void a(g output) throws IOException {
        // Fills the size cache before any field is written.
        b();
        // A field whose flag bit is clear is skipped even if it holds a value.
        if ((this.flags & 1) == 1) output.a(1, getNameBytes());
        if ((this.flags & 2) == 2) output.a(2, getModelBytes());
        if ((this.flags & 4) == 4) output.a(3, getSerialBytes());
        if ((this.flags & 8) == 8) output.b(4, this.code);
    }

    @Override
    public final int b() {
        // A second call returns the cached size without calling g.b or g.e again.
        int size = serializedSize;
        if (size != -1) return size;

        size = 0;
        if ((flags & 1) == 1) {
            size += g.b(1, getNameBytes());
        }
        if ((flags & 2) == 2) {
            size += g.b(2, getModelBytes());
        }
        if ((flags & 4) == 4) {
            size += g.b(3, getSerialBytes());
        }
        if ((flags & 8) == 8) {
            size += g.e(4, this.code);
        }
        serializedSize = size;
        return size;
    }

    /**
     * If name holds the d form, it is decoded with b.b(); the String is stored back only when
     * l.a(b) is true, otherwise each call decodes again.
     */
    public final String getName() {
        Object obj = this.name;

        if (obj instanceof String) {
            return (String) obj;
        }

        d b = (d) obj;
        String s = b.b();

        if (l.a(b)) {
            this.name = s;
        }
        return s;
    }

    /**
     * Same decode and conditional store-back as getName, for model.
     */
    public final String getModel() {
        Object obj = this.model;

        if (obj instanceof String) {
            return (String) obj;
        }

        d b = (d) obj;
        String s = b.b();

        if (l.a(b)) {
            this.model = s;
        }
        return s;
    }

    /**
     * Same decode and conditional store-back as getName, for serial.
     */
    public final String getSerial() {
        Object obj = this.serial;

        if (obj instanceof String) {
            return (String) obj;
        }

        d b = (d) obj;
        String s = b.b();

        if (l.a(b)) {
            this.serial = s;
        }
        return s;
    }
    public static DeviceInfoBuilder newBuilder(DeviceInfo prototype) {
        return toBuilder(prototype);
    }

    /**
     * Returns the name value; no separate field backs it.
     */
    public final String getSha1() {
        return getName();
    }

    public final String getHardwareRevision() {
        return getModel();
    }

    public final String getSoftwareVersion() {
        return getSerial();
    }
}
