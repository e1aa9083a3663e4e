/*
 * Reports each started fragment and each started activity as a screen to the Google Analytics
 * tracker. It reaches the tracker through the application's services at every callback instead of
 * keeping its own reference, and overrides only the start events.
 */
package com.velnenor.hostapp.swr30.application;

import android.app.Activity;
import android.app.Fragment;

import com.velnenor.hostapp.swr30.application.lifecycle.ActivityFragmentCallbacks;

final class ActivityLifecycleLogger extends ActivityFragmentCallbacks {

    final A3Application application;

    ActivityLifecycleLogger(A3Application application) {
        this.application = application;
    }

    @Override
    public final void onFragmentStarted(Fragment fragment) {
        new StringBuilder("Pushing fragment: ").append(fragment);
        this.application.services.googleAnalytics.trackScreen(fragment);
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        new StringBuilder("Pushing activity: ").append(activity);
        this.application.services.googleAnalytics.trackScreen(activity);
    }

}
