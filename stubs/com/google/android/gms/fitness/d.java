// Stands in for Play services' Fitness activity names (obfuscated as com.google.android.gms.fitness.d):
// the activity code stored for an activity name.
package com.google.android.gms.fitness;

import java.util.Arrays;
import java.util.List;

public final class d {

    /** Activity names by code; code 0 is an activity this stand-in does not know. */
    private static final List<String> NAMES = Arrays.asList(
            "unknown", "still", "walking", "running", "sleep.light", "sleep.deep", "stair_climbing");

    private d() {
    }

    /** The code of an activity name; 0 for a name not known here. */
    public static int a(String name) {
        int code = NAMES.indexOf(name);
        return code < 0 ? 0 : code;
    }
}
