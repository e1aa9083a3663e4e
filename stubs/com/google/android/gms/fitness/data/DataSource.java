// Stands in for Play services' Fitness DataSource: where data comes from (type, app, device and
// stream name). Two sources with the same parts are the same stream.
package com.google.android.gms.fitness.data;

public final class DataSource {

    /** The data type. */
    public final DataType b;

    private final int sourceType;
    private final String streamName;
    private final Device device;
    private final String packageName;

    DataSource(DataType type, int sourceType, String streamName, Device device, String packageName) {
        this.b = type;
        this.sourceType = sourceType;
        this.streamName = streamName;
        this.device = device;
        this.packageName = packageName;
    }

    /** A source for data worked out from other data, such as an aggregate. */
    public static DataSource derived(DataType type, String streamName) {
        return new DataSource(type, 1, streamName, null, null);
    }

    /** The package of the app that publishes this source, or null. */
    public final String b() {
        return packageName;
    }

    /** 0 raw, 1 derived. */
    public final int sourceType() {
        return sourceType;
    }

    private String identifier() {
        return b.U + ":" + sourceType + ":" + packageName + ":" + (device != null ? device.c : "") + ":" + streamName;
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof DataSource && identifier().equals(((DataSource) o).identifier());
    }

    @Override
    public final int hashCode() {
        return identifier().hashCode();
    }

    @Override
    public final String toString() {
        return "DataSource{" + identifier() + (device != null ? ", " + device : "") + "}";
    }
}
