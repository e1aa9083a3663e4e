// Stands in for Play services' Fitness DataReadResult: the data sets or buckets read from the
// history, and the status.
package com.google.android.gms.fitness.result;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.p;
import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataSet;

import java.util.Collections;
import java.util.List;

public final class DataReadResult implements p {

    /** The data sets read point by point. */
    public final List<DataSet> b_3;

    /** The buckets of aggregated data. */
    public final List<Bucket> d;

    private final Status status;

    public DataReadResult(List<DataSet> dataSets, List<Bucket> buckets, Status status) {
        this.b_3 = Collections.unmodifiableList(dataSets);
        this.d = Collections.unmodifiableList(buckets);
        this.status = status;
    }

    @Override
    public final String toString() {
        return "DataReadResult{" + status + ", " + b_3.size() + " data sets, " + d.size() + " buckets}";
    }
}
