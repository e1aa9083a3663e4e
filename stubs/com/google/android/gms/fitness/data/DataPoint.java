// Stands in for Play services' Fitness DataPoint: values of a data source's fields at a time or
// over an interval (times kept in nanoseconds).
package com.google.android.gms.fitness.data;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class DataPoint {

    /** The data source. */
    public final DataSource b;

    /** The timestamp, or the end of the interval, in nanoseconds. */
    public long c;

    /** The source the data was first recorded by, or null. */
    public DataSource f;

    private long startNanos;
    private final Map<Field, Value> values = new LinkedHashMap<>();

    private DataPoint(DataSource source) {
        this.b = source;
        for (Field field : source.b.V) {
            values.put(field, new Value(field.format));
        }
    }

    /** create */
    public static DataPoint a(DataSource source) {
        return new DataPoint(source);
    }

    /** setTimeInterval */
    public final DataPoint a(long start, long end, TimeUnit unit) {
        this.startNanos = unit.toNanos(start);
        this.c = unit.toNanos(end);
        return this;
    }

    /** getStartTime; 0 for a point that has only a timestamp. */
    public final long b(TimeUnit unit) {
        return unit.convert(startNanos, TimeUnit.NANOSECONDS);
    }

    /** getEndTime (the timestamp). */
    public final long c(TimeUnit unit) {
        return unit.convert(c, TimeUnit.NANOSECONDS);
    }

    /** getValue */
    public final Value a(Field field) {
        Value value = values.get(field);
        if (value == null) {
            value = new Value(field.format);
            values.put(field, value);
        }
        return value;
    }

    @Override
    public final String toString() {
        return "DataPoint{" + b.b.U + " " + startNanos + "-" + c + " " + values + "}";
    }
}
