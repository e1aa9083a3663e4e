package com.velnenor.hostapp.swr30.application.lifecycle;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;

/**
 * A {@link BackStackCallback} that does nothing, so subclasses override only the events they
 * need. A found back stack fragment is passed to {@link #onFragmentStarted(Fragment)}.
 */
public abstract class ActivityFragmentCallbacks implements BackStackCallback {

    @Override
    public void onFragmentFound(Fragment fragment) {
        onFragmentStarted(fragment);
    }

    /**
     * Called for the fragment shown by a started activity or a changed back stack.
     */
    public void onFragmentStarted(Fragment fragment) {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
