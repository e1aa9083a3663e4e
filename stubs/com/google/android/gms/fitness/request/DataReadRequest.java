// Stands in for Play services' Fitness DataReadRequest: what to read from the history, over which
// time span and in which buckets.
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;
import java.util.List;

public final class DataReadRequest {

    public final List<DataType> types;
    public final List<DataSource> sources;
    public final List<DataType> aggregatedTypes;
    public final List<DataType> aggregateOutputs;
    public final long startMillis;
    public final long endMillis;
    public final int bucketType;
    public final long bucketMillis;

    /** Built from the builder; the byte only tells this constructor apart. */
    public DataReadRequest(a builder, byte unused) {
        this.types = new ArrayList<>(builder.a);
        this.sources = new ArrayList<>(builder.b);
        this.aggregatedTypes = new ArrayList<>(builder.c);
        this.aggregateOutputs = new ArrayList<>(builder.d);
        this.startMillis = builder.f;
        this.endMillis = builder.g;
        this.bucketType = builder.h;
        this.bucketMillis = builder.i;
    }
}
