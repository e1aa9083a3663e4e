/*
 * An immutable triple of ints that can be parcelled. The Parcel constructor reads the values in
 * the same order writeToParcel writes them, so the two must be changed together. The
 * package-visible constructor ignores its byte and only forwards to the private one. Equality
 * requires the exact same class and compares all three values.
 */
package com.velnenor.smartwear.uicomponents.info;

import android.os.Parcel;
import android.os.Parcelable;

public class InfoListItem implements Parcelable {

    private final int firstValue;
    private final int secondValue;
    private final int thirdValue;

    InfoListItem(Parcel in, byte ignored) {
        this(in);
    }

    private InfoListItem(Parcel in) {
        firstValue = in.readInt();
        secondValue = in.readInt();
        thirdValue = in.readInt();
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        InfoListItem itemCentric = (InfoListItem) o;

        if (firstValue != itemCentric.firstValue) {
            return false;
        }
        if (secondValue != itemCentric.secondValue) {
            return false;
        }
        return thirdValue == itemCentric.thirdValue;

    }

    @Override
    public int hashCode() {
        // For example, the values (1, 2, 3) give 17 * 1 + 2 = 19, and then 29 * 19 + 3 = 554.
        int result = firstValue;
        result = 17 * result + secondValue;
        result = 29 * result + thirdValue;
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(firstValue);
        dest.writeInt(secondValue);
        dest.writeInt(thirdValue);
    }

    public static final Parcelable.Creator<InfoListItem> CREATOR = new InfoListItemCreator();
}
