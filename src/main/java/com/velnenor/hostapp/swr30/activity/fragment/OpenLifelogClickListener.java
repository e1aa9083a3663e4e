/*
 * Opens the intent that LifelogIntentFactory builds for the current activity when the start
 * screen's Lifelog button is tapped.
 */
package com.velnenor.hostapp.swr30.activity.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

import com.velnenor.hostapp.swr30.utils.LifelogIntentFactory;

final class OpenLifelogClickListener implements View.OnClickListener {
    final StartFragment fragment;

    OpenLifelogClickListener(final StartFragment startFragment) {
        this.fragment = startFragment;
    }

    @Override
    public final void onClick(final View view) {
        Activity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        Intent intent = LifelogIntentFactory.getLifelogIntent(activity);
        // A null intent or no matching activity ends the tap with no effect. Catching
        // ActivityNotFoundException keeps the click from crashing the app.
        if (intent != null) {
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
            }
        }
    }
}
