// Stands in for Play services' Preconditions (obfuscated as com.google.android.gms.common.internal.ap):
// a() checks a state, b() checks an argument; the message is a String.format pattern.
package com.google.android.gms.common.internal;

public final class ap {

    private ap() {
    }

    /** checkState */
    public static void a(boolean expression, String message, Object... args) {
        if (!expression) {
            throw new IllegalStateException(String.format(message, args));
        }
    }

    /** checkArgument */
    public static void b(boolean expression, String message, Object... args) {
        if (!expression) {
            throw new IllegalArgumentException(String.format(message, args));
        }
    }
}
