// Stands in for Play services' Fitness HistoryApi: inserts data sets into, and reads them back
// from, this process's fitness history (FitnessStore).
package com.google.android.gms.fitness;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.request.DataReadRequest;

public final class HistoryApi {

    HistoryApi() {
    }

    /** insertData */
    public final PendingResult a(com.google.android.gms.common.api.g client, DataSet dataSet) {
        FitnessStore.insert(dataSet);
        return new PendingResult(new Status(0));
    }

    /** readData */
    public final PendingResult a(com.google.android.gms.common.api.g client, DataReadRequest request) {
        return new PendingResult(FitnessStore.read(request));
    }
}
