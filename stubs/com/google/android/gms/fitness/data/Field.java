// Stands in for Play services' Fitness Field: a named value slot of a data type, holding an int or
// a float.
package com.google.android.gms.fitness.data;

public final class Field {

    static final int FORMAT_INT = 1;
    static final int FORMAT_FLOAT = 2;

    /** Activity code (int). */
    public static final Field a = new Field("activity", FORMAT_INT);
    /** Step count (int). */
    public static final Field c = new Field("steps", FORMAT_INT);
    /** Heart beats per minute (float). */
    public static final Field e = new Field("bpm", FORMAT_FLOAT);

    static final Field AVERAGE = new Field("average", FORMAT_FLOAT);
    static final Field MAX = new Field("max", FORMAT_FLOAT);
    static final Field MIN = new Field("min", FORMAT_FLOAT);

    /** The name. */
    public final String X;

    final int format;

    private Field(String name, int format) {
        this.X = name;
        this.format = format;
    }

    @Override
    public final String toString() {
        return X + (format == FORMAT_INT ? "(i)" : "(f)");
    }
}
