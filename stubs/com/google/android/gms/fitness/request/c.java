// Stands in for Play services' Fitness OnDataPointListener (obfuscated as
// com.google.android.gms.fitness.request.c).
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataPoint;

public interface c {

    /** onDataPoint */
    void a(DataPoint point);
}
