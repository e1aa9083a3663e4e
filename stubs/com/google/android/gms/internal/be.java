// Stands in for Play services' time-precision helper (obfuscated as com.google.android.gms.internal.be).
package com.google.android.gms.internal;

import java.util.concurrent.TimeUnit;

public final class be {

    private be() {
    }

    /** Whether a time in this unit can carry parts of a millisecond. */
    public static boolean a(TimeUnit unit) {
        return unit.compareTo(TimeUnit.MILLISECONDS) < 0;
    }

    /** Cuts a time given in one unit down to whole steps of the coarser unit, keeping the first unit. */
    public static long a(long value, TimeUnit unit, TimeUnit precision) {
        return unit.convert(precision.convert(value, unit), precision);
    }
}
