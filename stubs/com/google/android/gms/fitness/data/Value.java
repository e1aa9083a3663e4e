// Stands in for Play services' Fitness Value: one field's value in a data point, an int or a float.
package com.google.android.gms.fitness.data;

public final class Value {

    private final int format;
    private boolean set;
    private float number;

    Value(int format) {
        this.format = format;
    }

    /** setInt */
    public final void a(int value) {
        number = value;
        set = true;
    }

    /** setFloat */
    public final void a(float value) {
        number = value;
        set = true;
    }

    /** asFloat */
    public final float b() {
        return number;
    }

    /** Whether a value was set. */
    public final boolean isSet() {
        return set;
    }

    @Override
    public final String toString() {
        if (!set) {
            return "unset";
        }
        return format == Field.FORMAT_INT ? Integer.toString((int) number) : Float.toString(number);
    }
}
