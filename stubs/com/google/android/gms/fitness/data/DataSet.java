// Stands in for Play services' Fitness DataSet: the data points of one data source.
package com.google.android.gms.fitness.data;

import java.util.ArrayList;
import java.util.List;

public final class DataSet {

    /** The data source. */
    public final DataSource b;

    /** The data points. */
    public final List<DataPoint> c = new ArrayList<>();

    private DataSet(DataSource source) {
        this.b = source;
    }

    /** create */
    public static DataSet a(DataSource source) {
        return new DataSet(source);
    }

    /** add */
    public final void a(DataPoint point) {
        c.add(point);
    }

    @Override
    public final String toString() {
        return "DataSet{" + b + ", " + c.size() + " points}";
    }
}
