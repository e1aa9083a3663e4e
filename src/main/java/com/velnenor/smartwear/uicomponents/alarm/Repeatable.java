/*
 * Stores an alarm's repeat days as a bit mask in one int, with bit weekDay - 1 set for each
 * repeating day. A new instance repeats on no day. Parcelling writes and reads just that int, and
 * equality, hash and string form depend only on the mask.
 */
package com.velnenor.smartwear.uicomponents.alarm;

import android.os.Parcel;
import android.os.Parcelable;

public class Repeatable implements Parcelable {
    int days;

    public Repeatable() {
        days = 0;
    }

    protected Repeatable(Parcel in) {
        this.days = in.readInt();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Repeatable && this.days == ((Repeatable) o).days;
    }

    @Override
    public int hashCode() {
        return 31 * days;
    }

    @Override
    public String toString() {
        return Integer.toString(days);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(days);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Repeatable> CREATOR = new RepeatableCreator();
}
