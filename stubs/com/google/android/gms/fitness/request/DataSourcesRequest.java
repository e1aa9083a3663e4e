// Stands in for Play services' Fitness DataSourcesRequest: which data sources to look for.
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataType;

import java.util.Arrays;
import java.util.List;

public final class DataSourcesRequest {

    public final List<DataType> types;
    public final int[] sourceTypes;

    /** Built from the builder; the byte only tells this constructor apart. */
    public DataSourcesRequest(b builder, byte unused) {
        this.types = Arrays.asList(builder.a.clone());
        this.sourceTypes = builder.b.clone();
    }
}
