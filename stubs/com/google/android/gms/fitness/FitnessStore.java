// Part of the Play services Fitness stand-in: the fitness history of this process, kept in memory.
// Inserted data sets are kept per data source; reads, source look-ups and live listeners are
// answered from them.
package com.google.android.gms.fitness;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.Aggregates;
import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.request.DataSourcesRequest;
import com.google.android.gms.fitness.result.DataReadResult;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Keeps one history in static maps that every client and account in the process shares. Inserts,
 * source look-ups, reads with optional time buckets and live listeners are all answered from these
 * maps, whereas the Fitness History API keeps data per signed-in Google account.
 */
public final class FitnessStore {

    private static final Map<DataSource, List<DataPoint>> POINTS = new LinkedHashMap<>();
    private static final Map<com.google.android.gms.fitness.request.c, com.google.android.gms.fitness.request.d> LISTENERS =
            new LinkedHashMap<>();

    private FitnessStore() {
    }

    /** Keeps the points of a data set, and hands them to the listeners that asked for them. */
    static void insert(DataSet dataSet) {
        List<Map.Entry<com.google.android.gms.fitness.request.c, com.google.android.gms.fitness.request.d>> listeners;
        synchronized (FitnessStore.class) {
            List<DataPoint> points = POINTS.get(dataSet.b);
            if (points == null) {
                points = new ArrayList<>();
                POINTS.put(dataSet.b, points);
            }
            points.addAll(dataSet.c);
            listeners = new ArrayList<>(LISTENERS.entrySet());
        }
        // Registered listeners hear only points inserted here, posted on the main looper, whereas
        // the Fitness Sensors API delivers live readings from device sensors.
        for (final Map.Entry<com.google.android.gms.fitness.request.c, com.google.android.gms.fitness.request.d> entry : listeners) {
            if (entry.getValue().matches(dataSet.b)) {
                Handler main = new Handler(Looper.getMainLooper());
                for (final DataPoint point : dataSet.c) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            entry.getKey().a(point);
                        }
                    });
                }
            }
        }
    }

    static synchronized void addListener(com.google.android.gms.fitness.request.d request,
            com.google.android.gms.fitness.request.c listener) {
        LISTENERS.put(listener, request);
    }

    static synchronized boolean removeListener(com.google.android.gms.fitness.request.c listener) {
        return LISTENERS.remove(listener) != null;
    }

    /** The sources that have data of one of the asked types and source types. */
    static synchronized List<DataSource> findSources(DataSourcesRequest request) {
        List<DataSource> found = new ArrayList<>();
        for (DataSource source : POINTS.keySet()) {
            if (request.types.contains(source.b) && hasSourceType(request.sourceTypes, source.sourceType())) {
                found.add(source);
            }
        }
        return found;
    }

    private static boolean hasSourceType(int[] sourceTypes, int sourceType) {
        for (int type : sourceTypes) {
            if (type == sourceType) {
                return true;
            }
        }
        return false;
    }

    /**
     * Data sets of the asked types and sources, with the points in the time span; and, when the
     * request buckets by time, one bucket per span with each asked aggregate.
     */
    static synchronized DataReadResult read(DataReadRequest request) {
        List<DataSet> dataSets = new ArrayList<>();
        for (Map.Entry<DataSource, List<DataPoint>> entry : POINTS.entrySet()) {
            DataSource source = entry.getKey();
            if (request.types.contains(source.b) || request.sources.contains(source)) {
                DataSet set = DataSet.a(source);
                for (DataPoint point : entry.getValue()) {
                    if (pointTime(point) >= request.startMillis && pointTime(point) < request.endMillis) {
                        DataPoint copy = copy(point, source);
                        set.a(copy);
                    }
                }
                dataSets.add(set);
            }
        }
        List<Bucket> buckets = new ArrayList<>();
        // Only time buckets are built. A request bucketed any other way, such as by session or
        // activity, gets an empty bucket list here, whereas the Fitness API returns buckets for
        // those too.
        if (request.bucketType == 1 && request.bucketMillis > 0) {
            for (long start = request.startMillis; start < request.endMillis; start += request.bucketMillis) {
                long end = Math.min(start + request.bucketMillis, request.endMillis);
                Bucket bucket = new Bucket(start, end);
                for (int index = 0; index < request.aggregatedTypes.size(); index++) {
                    List<DataPoint> points = pointsOfType(request.aggregatedTypes.get(index), start, end);
                    bucket.g_2.add(Aggregates.aggregate(points, request.aggregateOutputs.get(index), start, end));
                }
                buckets.add(bucket);
            }
        }
        return new DataReadResult(dataSets, buckets, new Status(0));
    }

    private static List<DataPoint> pointsOfType(DataType type, long startMillis, long endMillis) {
        List<DataPoint> found = new ArrayList<>();
        for (Map.Entry<DataSource, List<DataPoint>> entry : POINTS.entrySet()) {
            if (entry.getKey().b.equals(type)) {
                for (DataPoint point : entry.getValue()) {
                    long time = pointTime(point);
                    if (time >= startMillis && time < endMillis) {
                        found.add(point);
                    }
                }
            }
        }
        return found;
    }

    /** A point's place in time: the start of its interval, or its timestamp. */
    private static long pointTime(DataPoint point) {
        long start = point.b(TimeUnit.MILLISECONDS);
        return start != 0 ? start : point.c(TimeUnit.MILLISECONDS);
    }

    private static DataPoint copy(DataPoint point, DataSource source) {
        DataPoint copy = DataPoint.a(source);
        copy.a(point.b(TimeUnit.NANOSECONDS), point.c, TimeUnit.NANOSECONDS);
        for (com.google.android.gms.fitness.data.Field field : source.b.V) {
            if (point.a(field).isSet()) {
                copy.a(field).a(point.a(field).b());
            }
        }
        copy.f = source;
        return copy;
    }
}
