/*
 * Holds seven settings values with presence bits 0x1 to 0x40. It computes and caches its size and
 * writes each set field under field numbers 1 to 7. Instances come from SettingsBuilder2.build(),
 * or are the shared default instance.
 */
package com.velnenor.hostapp.swr30.proto;

import java.io.IOException;

public final class SettingsMessage extends com.google.c.j {
    SettingsMessage(char unused) {
        this();
    }

    int bitField;
    int firstValue;
    int secondValue;
    int thirdValue;
    int fourthValue;
    boolean flag;
    boolean otherFlag;
    int count;
    /**
     * -1 means not computed. b() stores the size on the first call, so field changes made after
     * that are not reflected.
     */
    private int memoizedSize = -1;
    public byte initialized = -1;

    private SettingsMessage() {
        super((byte)0);
    }

    // Used only to create the default instance.
    private SettingsMessage(byte unused) {
    }
    /**
     * The default instance keeps bitField 0, so it has size 0 and writes nothing even though its
     * values are set explicitly below.
     */
    private static final SettingsMessage defaultInstance = new SettingsMessage((byte) 0);
    static {
        defaultInstance.firstValue = 0;
        defaultInstance.secondValue = 0;
        defaultInstance.thirdValue = 0;
        defaultInstance.fourthValue = 0;
        defaultInstance.flag = false;
        defaultInstance.otherFlag = false;
        defaultInstance.count = 0;
    }

    public static SettingsBuilder2 newBuilderFrom(SettingsMessage from) {
        return SettingsBuilder2.access$500().mergeWith(from);
    }

    public static SettingsMessage getDefaultInstance() {
        return defaultInstance;
    }

    public static SettingsBuilder2 newBuilder() {
        return SettingsBuilder2.access$500();
    }

    @Override
    public final int b() {
        int size1 = this.memoizedSize;
        if (size1 != -1) {
            return size1;
        }

        size1 = 0;
        // Only set fields count. The two booleans, fields 5 and 6, add a fixed +1, while the five
        // ints pass their values to com.google.c.g.e.
        if ((bitField & 0x1) == 1) {
            size1 += com.google.c.g.e(1, firstValue);
        }
        if ((bitField & 0x2) == 2) {
            size1 += com.google.c.g.e(2, secondValue);
        }
        if ((bitField & 0x4) == 4) {
            size1 += com.google.c.g.e(3, thirdValue);
        }
        if ((bitField & 0x8) == 8) {
            size1 += com.google.c.g.e(4, fourthValue);
        }
        if ((bitField & 0x10) == 16) {
            size1 += com.google.c.g.b(5) + 1;
        }
        if ((bitField & 0x20) == 32) {
            size1 += com.google.c.g.b(6) + 1;
        }
        if ((bitField & 0x40) == 64) {
            size1 += com.google.c.g.e(7, count);
        }
        this.memoizedSize = size1;
        return size1;
    }

    @Override
    public final void a(com.google.c.g output) throws IOException {
        // Run first so that memoizedSize is cached, then the set fields are written in order 1 to
        // 7.
        b();
        if ((bitField & 0x1) == 1) {
            output.b(1, firstValue);
        }
        if ((bitField & 0x2) == 2) {
            output.b(2, secondValue);
        }
        if ((bitField & 0x4) == 4) {
            output.b(3, thirdValue);
        }
        if ((bitField & 0x8) == 8) {
            output.b(4, fourthValue);
        }
        if ((bitField & 0x10) == 16) {
            output.a(5, flag);
        }
        if ((bitField & 0x20) == 32) {
            output.a(6, otherFlag);
        }
        if ((bitField & 0x40) == 64) {
            output.b(7, count);
        }
    }
    public static SettingsBuilder2 newBuilder(SettingsMessage prototype) {
        return newBuilderFrom(prototype);
    }
}
