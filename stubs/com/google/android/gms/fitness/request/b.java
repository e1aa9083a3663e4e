// Stands in for Play services' Fitness DataSourcesRequest.Builder (obfuscated as
// com.google.android.gms.fitness.request.b).
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataType;

public final class b {

    /** The data types looked for. */
    public DataType[] a = new DataType[0];
    /** The source types looked for: 0 raw, 1 derived. */
    public int[] b = new int[0];
}
