package com.velnenor.hostapp.swr30.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * A listener for the text size spinner. Positions 0, 1 and 2 give a text size (textSizePx) of 24,
 * 32 and 48 px.
 */
final class FontSizeSelectedListener implements AdapterView.OnItemSelectedListener {
    private static final int[] SIZES = {24, 32, 48};

    final ConfigureWatchFaceActivity activity;

    FontSizeSelectedListener(final ConfigureWatchFaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
        if (position >= 0 && position < SIZES.length) {
            activity.watchFace.textSizePx = SIZES[position];
            activity.refreshWatchFace();
        }
    }

    @Override
    public final void onNothingSelected(final AdapterView<?> parent) {
    }
}
