// Part of the Play services Fitness stand-in: works out an aggregate data set (a bucket's totals or
// summary) from the data points of its input type.
package com.google.android.gms.fitness.data;

import java.util.List;
import java.util.concurrent.TimeUnit;

public final class Aggregates {

    private Aggregates() {
    }

    /**
     * The aggregate of the points for the span [startMillis, endMillis): a summary type gets the
     * average, highest and lowest of the input's first field; any other type gets each of its
     * fields summed. The set is empty when no point falls in the span.
     */
    public static DataSet aggregate(List<DataPoint> points, DataType output, long startMillis, long endMillis) {
        DataSet set = DataSet.a(DataSource.derived(output, "aggregated"));
        if (points.isEmpty()) {
            return set;
        }
        DataPoint result = DataPoint.a(set.b);
        result.a(startMillis, endMillis, TimeUnit.MILLISECONDS);
        if (output.V.contains(Field.AVERAGE)) {
            Field input = points.get(0).b.b.V.get(0);
            float sum = 0f;
            float max = Float.NEGATIVE_INFINITY;
            float min = Float.POSITIVE_INFINITY;
            for (DataPoint point : points) {
                float value = point.a(input).b();
                sum += value;
                max = Math.max(max, value);
                min = Math.min(min, value);
            }
            result.a(Field.AVERAGE).a(sum / points.size());
            result.a(Field.MAX).a(max);
            result.a(Field.MIN).a(min);
        } else {
            for (Field field : output.V) {
                float sum = 0f;
                for (DataPoint point : points) {
                    sum += point.a(field).b();
                }
                if (field.format == Field.FORMAT_INT) {
                    result.a(field).a((int) sum);
                } else {
                    result.a(field).a(sum);
                }
            }
        }
        set.a(result);
        return set;
    }
}
