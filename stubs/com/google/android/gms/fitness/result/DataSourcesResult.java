// Stands in for Play services' Fitness DataSourcesResult: the data sources found, and the status.
package com.google.android.gms.fitness.result;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.p;
import com.google.android.gms.fitness.data.DataSource;

import java.util.Collections;
import java.util.List;

public final class DataSourcesResult implements p {

    /** The data sources. */
    public final List<DataSource> b;

    /** The status. */
    public final Status c;

    public DataSourcesResult(List<DataSource> sources, Status status) {
        this.b = Collections.unmodifiableList(sources);
        this.c = status;
    }
}
