// Stands in for Play services' Fitness Bucket: the aggregated data sets of one time span.
package com.google.android.gms.fitness.data;

import java.util.ArrayList;
import java.util.List;

public final class Bucket {

    private final long startMillis;
    private final long endMillis;

    /** The data sets. */
    public final List<DataSet> g_2 = new ArrayList<>();

    public Bucket(long startMillis, long endMillis) {
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }

    @Override
    public final String toString() {
        return "Bucket{" + startMillis + "-" + endMillis + ", " + g_2 + "}";
    }
}
