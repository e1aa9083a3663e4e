package com.velnenor.smartwear.uicomponents.info;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds an {@link InfoListItem} from the three ints its writeToParcel wrote.
 */
final class InfoListItemCreator implements Parcelable.Creator<InfoListItem> {

    @Override
    public final InfoListItem createFromParcel(Parcel in) {
        return new InfoListItem(in, (byte) 0);
    }

    @Override
    public final InfoListItem[] newArray(int size) {
        return new InfoListItem[size];
    }
}
