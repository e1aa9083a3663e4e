// Stands in for Play services' Fitness DataSource.Builder (obfuscated as
// com.google.android.gms.fitness.data.b).
package com.google.android.gms.fitness.data;

public final class b {

    /** The data type. */
    public DataType a;
    /** The source type: 0 raw, 1 derived. */
    public int b = -1;
    /** The stream name. */
    public String c = "";
    /** The device, or null. */
    public Device d;

    private String packageName;

    /** setAppPackageName */
    public final b a(String packageName) {
        this.packageName = packageName;
        return this;
    }

    /** build */
    public final DataSource a() {
        return new DataSource(a, b, c, d, packageName);
    }
}
