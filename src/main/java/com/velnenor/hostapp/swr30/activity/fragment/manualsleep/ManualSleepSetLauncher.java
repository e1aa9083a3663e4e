/*
 * Opens ManualSleepSetActivity from the fragment's activity when the summary row is clicked. On
 * return, the fragment's onResume shows the times stored there.
 */
package com.velnenor.hostapp.swr30.activity.fragment.manualsleep;

import android.content.Intent;
import android.view.View;

import com.velnenor.hostapp.swr30.activity.ManualSleepSetActivity;

final class ManualSleepSetLauncher implements View.OnClickListener {
    final ManualSleepFragment fragment;

    ManualSleepSetLauncher(ManualSleepFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        final Intent intent = new Intent(fragment.getActivity(),
                ManualSleepSetActivity.class);

        fragment.getActivity().startActivity(intent);
    }
}
