/*
 * Timer task scheduled by finishPairing; after its delay it calls the fragment's advancePage on
 * the Timer's own thread.
 */
package com.velnenor.hostapp.swr30.activity.fragment.setup;

import java.util.TimerTask;

final class AdvancePageTask extends TimerTask {
    final PairAndConnectFragment fragment;

    AdvancePageTask(final PairAndConnectFragment instance) {
        fragment = instance;
    }

    @Override
    public final void run() {
        fragment.advancePage();
    }
}
