package com.velnenor.hostapp.swr30.application.lifecycle;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;

/**
 * Receives the activity lifecycle events and the current back stack fragment that
 * {@link BackStackTracker} forwards.
 */
public interface BackStackCallback {

    /**
     * Called with the fragment of the current back stack entry when an activity starts and when
     * its back stack changes.
     */
    void onFragmentFound(Fragment fragment);

    void onActivityCreated(Activity activity, Bundle bundle);

    void onActivityStarted(Activity activity);

    void onActivityPaused(Activity activity);

    void onActivityStopped(Activity activity);

    void onActivitySaveInstanceState(Activity activity, Bundle bundle);

    void onActivityDestroyed(Activity activity);
}
