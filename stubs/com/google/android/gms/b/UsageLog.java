// Part of the Play services Analytics stand-in: records which analytics calls the app has made.
package com.google.android.gms.b;

import java.util.EnumSet;
import java.util.Set;

public final class UsageLog {

    private final Set<bq> used = EnumSet.noneOf(bq.class);

    UsageLog() {
    }

    /** Records a use. */
    public final synchronized void a(bq usage) {
        used.add(usage);
    }

    /** Whether the call was made. */
    public final synchronized boolean wasUsed(bq usage) {
        return used.contains(usage);
    }
}
