/*
 * Runnable that StartFragment.scheduleUpdate posts so updateViews, triggered by preference and
 * accessory callbacks, runs on the UI thread.
 */
package com.velnenor.hostapp.swr30.activity.fragment;

final class UpdateStateRunnable implements Runnable {
    final StartFragment fragment;

    UpdateStateRunnable(final StartFragment startFragment) {
        this.fragment = startFragment;
    }

    @Override
    public final void run() {
        fragment.updateViews();
    }
}
