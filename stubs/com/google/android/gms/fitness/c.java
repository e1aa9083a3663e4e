// Stands in for Play services' Fitness entry point (obfuscated as com.google.android.gms.fitness.c):
// the Fitness API constants to build a client with, and the Sensors, History and Config APIs.
package com.google.android.gms.fitness;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;

public final class c {

    /** The sessions API. */
    public static final com.google.android.gms.common.api.c<Object> m =
            new com.google.android.gms.common.api.c<>("fitness sessions", Collections.<Scope>emptyList());
    /** The history API. */
    public static final com.google.android.gms.common.api.c<Object> o =
            new com.google.android.gms.common.api.c<>("fitness history", Collections.<Scope>emptyList());
    /** The config API. */
    public static final com.google.android.gms.common.api.c<Object> q =
            new com.google.android.gms.common.api.c<>("fitness config", Collections.<Scope>emptyList());

    /** SensorsApi */
    public static final g j = new g();
    /** HistoryApi */
    public static final HistoryApi p = new HistoryApi();
    /** ConfigApi */
    public static final ConfigApi r = new ConfigApi();

    private c() {
    }
}
