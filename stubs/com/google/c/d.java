// Stands in for the protobuf-lite runtime class ByteString (obfuscated as com.google.c.d); wraps
// protobuf-java's ByteString, which cannot be subclassed.
package com.google.c;

import com.google.protobuf.ByteString;

public final class d {

    /** EMPTY */
    public static final d b = new d(ByteString.EMPTY);

    final ByteString bytes;

    d(ByteString bytes) {
        this.bytes = bytes;
    }

    /** copyFromUtf8 */
    public static d a(String text) {
        return new d(ByteString.copyFromUtf8(text));
    }

    /** copyFrom */
    public static d a(byte[] data) {
        return new d(ByteString.copyFrom(data));
    }

    /** toStringUtf8 */
    public String b() {
        return bytes.toStringUtf8();
    }

    /** toByteArray */
    public byte[] a() {
        return bytes.toByteArray();
    }

    public byte[] toByteArray() {
        return bytes.toByteArray();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof d && bytes.equals(((d) other).bytes);
    }

    @Override
    public int hashCode() {
        return bytes.hashCode();
    }

    @Override
    public String toString() {
        return bytes.toString();
    }
}
