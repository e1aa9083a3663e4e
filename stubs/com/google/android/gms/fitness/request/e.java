// Stands in for Play services' Fitness SensorRequest.Builder (obfuscated as
// com.google.android.gms.fitness.request.e).
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;

public final class e {

    /** The data source, or null. */
    public DataSource a;
    /** The data type, or null. */
    public DataType b;
    /** Sampling interval in microseconds. */
    public long c = -1;
    /** Fastest delivery interval in microseconds. */
    public long d = -1;
    /** Whether d was set by the caller. */
    public boolean f;
}
