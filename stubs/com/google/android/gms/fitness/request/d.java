// Stands in for Play services' Fitness SensorRequest (obfuscated as
// com.google.android.gms.fitness.request.d): which live data a listener gets.
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;

public final class d {

    public final DataSource source;
    public final DataType type;
    public final long samplingMicros;
    public final long fastestMicros;

    /** Built from the builder; the byte only tells this constructor apart. */
    public d(e builder, byte unused) {
        this.source = builder.a;
        this.type = builder.b != null ? builder.b : builder.a.b;
        this.samplingMicros = builder.c;
        this.fastestMicros = builder.d;
    }

    /** Whether a point from this source is one the request asks for. */
    public final boolean matches(DataSource pointSource) {
        return source != null ? source.equals(pointSource) : type.equals(pointSource.b);
    }
}
