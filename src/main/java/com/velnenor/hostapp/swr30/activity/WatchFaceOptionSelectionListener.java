/*
 * Maps the selected look option to the watch face flags. Position 0 gives a big clock only, 1
 * gives weather and shows the text field, and 2 gives progress. Each case sets all three flags, so
 * no flag from an earlier choice survives. It then takes the style name from the same string array
 * and asks the activity to redraw.
 */
package com.velnenor.hostapp.swr30.activity;

import android.view.View;
import android.widget.AdapterView;

import com.velnenor.hostapp.swr30.R;

/**
 * A listener for selecting between different look options for the Watch Face.
 */
final class WatchFaceOptionSelectionListener implements AdapterView.OnItemSelectedListener {
    final ConfigureWatchFaceActivity activity;
    final View watchTextContainer;

    /**
     * Creates a new {@link WatchFaceOptionSelectionListener}.
     * @param activity           The {@link ConfigureWatchFaceActivity} to use.
     * @param watchTextContainer The ViewGroup for entering Watch Face text.
     */
    WatchFaceOptionSelectionListener(final ConfigureWatchFaceActivity activity, final View watchTextContainer) {
        this.activity = activity;
        this.watchTextContainer = watchTextContainer;
    }

    @Override
    public final void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
        if (position == 0) {
            watchTextContainer.setVisibility(View.GONE);
            activity.watchFace.weatherVisible = false;
            activity.watchFace.progressVisible = false;
            activity.watchFace.bigClock = true;
        } else if (position == 1) {
            watchTextContainer.setVisibility(View.VISIBLE);
            activity.watchFace.weatherVisible = true;
            activity.watchFace.progressVisible = false;
            activity.watchFace.bigClock = false;
        } else if (position == 2) {
            watchTextContainer.setVisibility(View.GONE);
            activity.watchFace.weatherVisible = false;
            activity.watchFace.progressVisible = true;
            activity.watchFace.bigClock = false;
        }
        // The style name is the lower-cased label at the selected position in watch_face_options,
        // so the array order must match the position cases above: a label "Abc" at index 1 gives
        // "abc".
        activity.watchFace.styleName = activity.getResources().getStringArray(R.array.watch_face_options)[position].toLowerCase();
        // Redraws only after the flags and the style name are all set, so the preview shows the
        // complete choice.
        activity.refreshWatchFace();
    }

    /**
     * The previous look stays in effect when the selection is cleared.
     */
    @Override
    public final void onNothingSelected(final AdapterView<?> parent) {
        // No selection
    }

}
