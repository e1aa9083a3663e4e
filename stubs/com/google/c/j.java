// Stands in for the protobuf-lite runtime class GeneratedMessageLite (obfuscated as com.google.c.j).
package com.google.c;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public abstract class j {

    /** -1 not yet checked, 1 initialized, 0 not. */
    public byte memoizedIsInitialized = -1;

    protected j() {
    }

    protected j(byte unused) {
    }

    /** writeTo */
    public abstract void a(g output) throws IOException;

    /** getSerializedSize */
    public abstract int b();

    public final void writeTo(g output) throws IOException {
        a(output);
    }

    public final int getSerializedSize() {
        return b();
    }

    public final d toByteString() {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream(b());
            g output = new g(bytes, new byte[b()]);
            a(output);
            output.a();
            return d.a(bytes.toByteArray());
        } catch (IOException e) {
            throw new RuntimeException("Serializing to a ByteString threw an IOException", e);
        }
    }
}
