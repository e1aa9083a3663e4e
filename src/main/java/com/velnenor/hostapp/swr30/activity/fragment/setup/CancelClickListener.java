/*
 * Handles the dialog's cancel button by reporting RESULT_CANCELED with action "action.cancel" to
 * the target fragment under the dialog's request code; PairAndConnectFragment may answer it by
 * advancing a page.
 */
package com.velnenor.hostapp.swr30.activity.fragment.setup;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

final class CancelClickListener implements DialogInterface.OnClickListener {
    final ConnectManuallyDialog dialog;

    CancelClickListener(final ConnectManuallyDialog instance) {
        dialog = instance;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int id) {
        final Intent data = new Intent("action.cancel");
        this.dialog.getTargetFragment().onActivityResult(this.dialog.requestCode, Activity.RESULT_CANCELED, data);
    }
}
