package com.velnenor.hostapp.swr30.activity.fragment.setup;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;

final class BackKeyListener implements DialogInterface.OnKeyListener {
    final ConnectManuallyDialog dialog;

    BackKeyListener(final ConnectManuallyDialog instance) {
        dialog = instance;
    }

    @Override
    public final boolean onKey(final DialogInterface dialog, final int keyCode, final KeyEvent event) {
        // Runs for both the down and up events of the back key; only the up event is handled.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            final Intent data = new Intent("action.back");
            this.dialog.getTargetFragment().onActivityResult(this.dialog.requestCode, Activity.RESULT_CANCELED, data);
        }
        // Returning false keeps the dialog's default back handling.
        return false;
    }
}
