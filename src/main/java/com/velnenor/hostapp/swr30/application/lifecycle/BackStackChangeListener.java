/*
 * Registered on one activity's fragment manager, it forwards the new back stack entry count to
 * BackStackTracker.dispatchFragment whenever the stack changes, so the tracker can look up the
 * fragment for that depth.
 */
package com.velnenor.hostapp.swr30.application.lifecycle;

import android.app.Activity;
import android.app.FragmentManager;

final class BackStackChangeListener implements FragmentManager.OnBackStackChangedListener {
    final BackStackTracker tracker;
    final FragmentManager fragmentManager;
    final Activity activity;

    BackStackChangeListener(BackStackTracker tracker, FragmentManager fragmentManager, Activity activity) {
        this.tracker = tracker;
        this.fragmentManager = fragmentManager;
        this.activity = activity;
    }

    @Override
    public final void onBackStackChanged() {
        new StringBuilder("Backstack count changed to ").append(fragmentManager.getBackStackEntryCount());
        tracker.dispatchFragment(activity, fragmentManager.getBackStackEntryCount());
    }
}
