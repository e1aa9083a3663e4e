// Stands in for Play services' Fitness SensorsApi (obfuscated as com.google.android.gms.fitness.g):
// finds data sources, and hands live data points to listeners. The sources and points are those
// written to this process's fitness history (FitnessStore).
package com.google.android.gms.fitness;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.request.DataSourcesRequest;
import com.google.android.gms.fitness.result.DataSourcesResult;

public final class g {

    g() {
    }

    /** findDataSources */
    public final PendingResult a(com.google.android.gms.common.api.g client, DataSourcesRequest request) {
        return new PendingResult(new DataSourcesResult(FitnessStore.findSources(request), new Status(0)));
    }

    /** add: the listener gets each new point the request asks for. */
    public final PendingResult a(com.google.android.gms.common.api.g client,
            com.google.android.gms.fitness.request.d request, com.google.android.gms.fitness.request.c listener) {
        FitnessStore.addListener(request, listener);
        return new PendingResult(new Status(0));
    }

    /** remove */
    public final PendingResult a(com.google.android.gms.common.api.g client, com.google.android.gms.fitness.request.c listener) {
        boolean removed = FitnessStore.removeListener(listener);
        return new PendingResult(removed ? new Status(0) : new Status(5000, "listener not registered", null));
    }
}
