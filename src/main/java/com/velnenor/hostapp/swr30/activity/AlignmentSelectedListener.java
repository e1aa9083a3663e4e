package com.velnenor.hostapp.swr30.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * A listener for the text alignment spinner. The position is the alignment step: 0 left,
 * 1 centre, 2 right.
 */
final class AlignmentSelectedListener implements AdapterView.OnItemSelectedListener {
    final ConfigureWatchFaceActivity activity;

    AlignmentSelectedListener(final ConfigureWatchFaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
        activity.watchFace.textAlignment = position;
        activity.refreshWatchFace();
    }

    @Override
    public final void onNothingSelected(final AdapterView<?> parent) {
    }
}
