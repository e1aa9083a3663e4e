// Stands in for Play services' Fitness DataType: a named kind of data with its fields.
package com.google.android.gms.fitness.data;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class DataType {

    /** Steps taken over an interval. */
    public static final DataType a = new DataType("step_count.delta", Field.c);
    /** An activity over an interval. */
    public static final DataType d = new DataType("activity.segment", Field.a);
    /** A heart-rate reading. */
    public static final DataType l = new DataType("heart_rate.bpm", Field.e);
    /** A location sample; its timestamps are kept to whole milliseconds. */
    public static final DataType m = new DataType("location.sample");
    /** Steps summed over a bucket: the aggregate of a. */
    public static final DataType E = new DataType("step_count.total", Field.c);
    /** Average, highest and lowest heart rate over a bucket: the aggregate of l. */
    public static final DataType I = new DataType("heart_rate.summary", Field.AVERAGE, Field.MAX, Field.MIN);

    /** The name. */
    public final String U;

    /** The fields. */
    public final List<Field> V;

    private DataType(String name, Field... fields) {
        this.U = name;
        this.V = Collections.unmodifiableList(Arrays.asList(fields));
    }

    @Override
    public final String toString() {
        return "DataType{" + U + V + "}";
    }
}
