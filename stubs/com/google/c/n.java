// Stands in for the protobuf-lite runtime class InvalidProtocolBufferException (obfuscated as com.google.c.n).
package com.google.c;

import java.io.IOException;

public class n extends IOException {

    public n(String description) {
        super(description);
    }

    /** truncatedMessage */
    public static n a() {
        return new n("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
    }

    /** malformedVarint */
    public static n c() {
        return new n("CodedInputStream encountered a malformed varint.");
    }
}
