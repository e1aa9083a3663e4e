// Stands in for the protobuf-lite runtime class UninitializedMessageException (obfuscated as com.google.c.q).
package com.google.c;

public class q extends RuntimeException {

    public q() {
        super("Message was missing required fields.");
    }
}
