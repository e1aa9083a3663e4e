/*
 * Holds a volatile process-wide debug flag that starts false; only disable writes it.
 */
package com.velnenor.tagmanager;

/**
 * Internal class controlling debug logging.
 */
public final class DebugLog {
    private static volatile boolean enabled = false;

    public static void disable() {
        enabled = false;
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
