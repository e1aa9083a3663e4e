// Stands in for Play services' GoogleAnalytics (obfuscated as com.google.android.gms.b.c): one per
// process, holding the opt-out flag, the waiting hits and the dispatch period.
package com.google.android.gms.b;

import android.content.Context;

public final class c {

    private static c instance;

    /** Which analytics calls were made. */
    public final UsageLog b = new UsageLog();

    /** The hits waiting to be sent. */
    public final HitStore c = new HitStore();

    /** The dispatch period. */
    public final DispatchSchedule d = new DispatchSchedule();

    /** Whether the user opted out of analytics. */
    public volatile boolean i;

    private c() {
    }

    /** getInstance */
    public static synchronized c a(Context context) {
        if (instance == null) {
            instance = new c();
        }
        return instance;
    }
}
