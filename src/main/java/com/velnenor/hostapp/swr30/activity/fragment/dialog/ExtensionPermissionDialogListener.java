/*
 * Host activity callbacks for the deny and allow buttons of the extension permission dialog.
 */
package com.velnenor.hostapp.swr30.activity.fragment.dialog;

import com.velnenor.hostapp.swr30.extension.ExtensionInfo;

public interface ExtensionPermissionDialogListener {
    void onPermissionDenied();
    void onPermissionAllowed(ExtensionInfo extension);
}
