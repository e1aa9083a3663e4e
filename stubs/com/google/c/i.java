// Stands in for the protobuf-lite runtime class ExtensionRegistryLite (obfuscated as com.google.c.i).
package com.google.c;

public final class i {

    private static final i EMPTY = new i();

    private i() {
    }

    /** getEmptyRegistry */
    public static i a() {
        return EMPTY;
    }
}
