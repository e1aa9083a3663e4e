/*
 * Holds one optional ringing action and writes it as field 1 only when bit 1 of presentFields is
 * set. b() caches the size on its first call, and a(g) calls it before writing.
 * RingingActionMessageBuilder builds instances.
 */
package com.velnenor.hostapp.swr30.proto;

import com.google.c.g;
import com.google.c.j;

import java.io.IOException;

public final class RingingActionMessage extends j {
    private static final RingingActionMessage DEFAULT_INSTANCE;
    // Bit set of the fields that have been assigned.
    int presentFields;
    public RingingAction action;
    private byte memoizedInitialized;
    /**
     * -1 until b() first runs; the cached value is never cleared, so action and its bit should not
     * change afterwards.
     */
    private int memoizedSerializedSize;

    private RingingActionMessage() {
        super((byte) 0);
        this.memoizedInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
    }

    RingingActionMessage(char c) {
        this();
    }

    private RingingActionMessage(byte b) {
        this.memoizedInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
    }

    public static RingingActionMessageBuilder newBuilder(RingingActionMessage prototype) {
        return new RingingActionMessageBuilder().mergeFrom(prototype);
    }

    public static RingingActionMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static RingingActionMessageBuilder newBuilder() {
        return new RingingActionMessageBuilder();
    }

    @Override
    public final void a(g output) throws IOException {
        b();
        if ((this.presentFields & 1) == 1) {
            output.c(1, this.action.number);
        }
    }

    @Override
    public final int b() {
        int size = this.memoizedSerializedSize;
        if (size == -1) {
            size = 0;
            if ((this.presentFields & 1) == 1) {
                // Example: with action set, size is g.f(1, action.number); with it unset, size
                // stays 0.
                size = g.f(1, this.action.number) + 0;
            }
            this.memoizedSerializedSize = size;
        }
        return size;
    }

    static {
        // presentFields stays 0 here, so the default instance writes nothing even though action
        // holds MUTE_RINGING.
        DEFAULT_INSTANCE = new RingingActionMessage((byte) 0);
        DEFAULT_INSTANCE.action = RingingAction.MUTE_RINGING;
    }
}
