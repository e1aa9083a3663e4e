/*
 * Runnable that, when run, refreshes the list adapter held by the given AboutActivity through
 * AboutListAdapter.refreshAdapter.
 */
package com.velnenor.hostapp.swr30.activity;

/**
 * Refreshes the about list.
 */
final class AboutRunnable implements Runnable {
    final AboutActivity activity;

    AboutRunnable(final AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        AboutListAdapter.refreshAdapter(activity.adapter);
    }
}
