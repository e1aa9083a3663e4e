/*
 * Handles the deny button of the extension permission dialog by dismissing it and notifying the
 * activity listener. Nothing happens if no listener is set.
 */
package com.velnenor.hostapp.swr30.activity.fragment.dialog;

import android.view.View;

final class DenyPermissionClickListener implements View.OnClickListener {
    final ExtensionPermissionDialog dialog;

    DenyPermissionClickListener(ExtensionPermissionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        if (dialog.listener != null) {
            dialog.dismiss();
            dialog.listener.onPermissionDenied();
        }
    }

}
