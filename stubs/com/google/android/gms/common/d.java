// Stands in for Play services' availability utility (obfuscated as com.google.android.gms.common.d):
// whether the Play services package is installed and enabled on this device, and an error dialog.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class d {

    /** Package that provides Play services on a device. */
    static final String PACKAGE = "com.google.android.gms";

    private d() {
    }

    /**
     * Availability: 0 installed and enabled, 1 missing, 3 disabled.
     */
    public static int a(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(PACKAGE, 0);
            return info.enabled ? 0 : 3;
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
    }

    /** An error dialog for the given availability code, or null for success. */
    public static Dialog a(int errorCode, Activity activity) {
        String message;
        switch (errorCode) {
            case 0:
                return null;
            case 1:
                message = "Google Play services is not installed on this device.";
                break;
            case 2:
                message = "Google Play services must be updated.";
                break;
            case 3:
                message = "Google Play services is disabled.";
                break;
            default:
                message = "Google Play services is not available (error " + errorCode + ").";
                break;
        }
        return new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
