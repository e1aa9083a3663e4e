/*
 * Opens the manual-connect dialog, targeted at the pairing fragment, when the manual link is
 * tapped; the tag lookup skips opening another while one with that tag is registered.
 */
package com.velnenor.hostapp.swr30.activity.fragment.setup;

import android.view.View;

final class ManualLinkClickListener implements View.OnClickListener {
    final PairAndConnectFragment fragment;

    ManualLinkClickListener(final PairAndConnectFragment instance) {
        fragment = instance;
    }

    @Override
    public final void onClick(final View v) {
        if (fragment.getFragmentManager().findFragmentByTag(
                ConnectManuallyDialog.class.getSimpleName()) == null) {
            ConnectManuallyDialog.newInstance(fragment).show(fragment.getFragmentManager(),
                    ConnectManuallyDialog.class.getSimpleName());
        }
    }
}
