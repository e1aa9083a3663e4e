/*
 * Builds the debug screen. It inflates the layout and wires two buttons to listeners that launch
 * the Fit activities. When d.a returns a status outside 0 to 3, it hides the Fit text and the
 * history button. The activity saved in onAttach is both the argument to d.a and the intent
 * context the listeners read, so onAttach must run first.
 */
package com.velnenor.smartwear.googlefit.debug;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.common.d;
import com.velnenor.smartwear.googlefit.IdResources;
import com.velnenor.smartwear.googlefit.LayoutResources;

public class GoogleFitDebugFragment extends Fragment {
    /**
     * Set by onAttach and read by onCreateView and by both click listeners.
     */
    Activity activity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(LayoutResources.google_fit_debug, viewGroup, false);
        inflate.findViewById(IdResources.google_fit_button_history_log).setOnClickListener(new FitDebugHistoryClickListener(this));
        inflate.findViewById(IdResources.softsensor_button).setOnClickListener(new FitDebugHeartrateClickListener(this));
        // Google Play services status codes that still let the Fit entries be shown
        boolean available = true;
        int status = d.a(this.activity);
        // The test accepts exactly 0, 1, 2 and 3. For example, a status of 9 sets available to
        // false.
        if (!(status == 0 || status == 2 || status == 3 || status == 1)) {
            available = false;
        }
        if (!available) {
            inflate.findViewById(IdResources.fit_text).setVisibility(View.GONE);
            inflate.findViewById(IdResources.play_services_missing_text).setVisibility(View.VISIBLE);
            // The softsensor button stays visible in this case, so
            // GoogleFitHeartrateSensorActivity can still be opened.
            inflate.findViewById(IdResources.google_fit_button_history_log).setVisibility(View.GONE);
        }
        return inflate;
    }
}
