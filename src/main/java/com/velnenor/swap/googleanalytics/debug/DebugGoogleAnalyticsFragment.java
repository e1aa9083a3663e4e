/*
 * Fragment that inflates the analytics debug layout and wires its two buttons: one reloads the tag
 * manager container, and the other asks the analytics tracker to schedule a flush of batched
 * events.
 */
package com.velnenor.swap.googleanalytics.debug;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velnenor.swap.googleanalytics.LayoutIds;
import com.velnenor.swap.googleanalytics.ViewIds;

/**
 * A fragment displaying debug controls for Google Analytics.
 */
public class DebugGoogleAnalyticsFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View fragmentView = inflater.inflate(LayoutIds.ga_debug_fragment, container, false);

        View refreshButton = fragmentView.findViewById(ViewIds.ga_button_refresh_container);
        refreshButton.setOnClickListener(new RefreshClickListener(this));
        View dispatchButton = fragmentView.findViewById(ViewIds.ga_button_dispatch_batch_events);
        dispatchButton.setOnClickListener(new DispatchClickListener(this));

        return fragmentView;
    }
}
