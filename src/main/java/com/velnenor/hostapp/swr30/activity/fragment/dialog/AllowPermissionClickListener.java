/*
 * Handles the allow button of the extension permission dialog. It closes the dialog and reports
 * the extension to the listener the dialog took from its host activity.
 */
package com.velnenor.hostapp.swr30.activity.fragment.dialog;

import android.view.View;

import com.velnenor.hostapp.swr30.extension.ExtensionInfo;

final class AllowPermissionClickListener implements View.OnClickListener {
    final ExtensionPermissionDialog dialog;
    final ExtensionInfo extension;

    AllowPermissionClickListener(ExtensionPermissionDialog dialog, ExtensionInfo extension) {
        this.dialog = dialog;
        this.extension = extension;
    }

    @Override
    public final void onClick(View v) {

        // With no listener the click does nothing and the dialog stays open.
        if (dialog.listener != null) {
            dialog.dismiss();
            dialog.listener.onPermissionAllowed(extension);
        }
    }

}
