package com.velnenor.smartwear.uicomponents.alarm;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a {@link Repeatable} from the int its writeToParcel wrote.
 */
final class RepeatableCreator implements Parcelable.Creator<Repeatable> {

    @Override
    public final Repeatable createFromParcel(Parcel in) {
        return new Repeatable(in);
    }

    @Override
    public final Repeatable[] newArray(int size) {
        return new Repeatable[size];
    }
}
