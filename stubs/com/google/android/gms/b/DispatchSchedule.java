// Part of the Play services Analytics stand-in: how often waiting hits are sent.
package com.google.android.gms.b;

public final class DispatchSchedule {

    private int periodSeconds = 1800;

    DispatchSchedule() {
    }

    /** setLocalDispatchPeriod, in seconds. */
    public final synchronized void a(int seconds) {
        periodSeconds = seconds;
    }

    /** The dispatch period in seconds. */
    public final synchronized int period() {
        return periodSeconds;
    }
}
