// Stands in for the protobuf-lite runtime class Internal (obfuscated as com.google.c.l).
package com.google.c;

public final class l {

    private l() {
    }

    /** isValidUtf8 */
    public static boolean a(d bytes) {
        return bytes.bytes.isValidUtf8();
    }
}
