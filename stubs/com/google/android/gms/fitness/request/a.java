// Stands in for Play services' Fitness DataReadRequest.Builder (obfuscated as
// com.google.android.gms.fitness.request.a).
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;
import java.util.List;

public final class a {

    /** Data types to read point by point. */
    public final List<DataType> a = new ArrayList<>();
    /** Data sources to read point by point. */
    public final List<DataSource> b = new ArrayList<>();
    /** Data types to aggregate. */
    public final List<DataType> c = new ArrayList<>();
    /** The aggregate type each entry of c is worked into. */
    public final List<DataType> d = new ArrayList<>();
    /** Start time in milliseconds. */
    public long f;
    /** End time in milliseconds. */
    public long g;
    /** Bucketing: 0 none, 1 by time. */
    public int h;
    /** Bucket length in milliseconds. */
    public long i;

    /** aggregate: reads the input type worked into the output type. */
    public final a a(DataType input, DataType output) {
        c.add(input);
        d.add(output);
        return this;
    }
}
