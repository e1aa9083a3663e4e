/*
 * Base for failure dialogs that adds an accessory reset to the shared click handling. It looks up
 * the accessory service on attach, and a neutral click resets the accessory before the inherited
 * dismiss, finish and notification-cancel steps run.
 */
package com.velnenor.hostapp.swr30.firmware.dialog;

import android.app.Activity;
import android.content.DialogInterface;

import com.velnenor.hostapp.swr30.accessory.Accessory;
import com.velnenor.smartwear.hostapp.locator.SystemServices;

public abstract class FotaFailedBaseFragment extends FirmwareDialogBaseFragment {

    public static final String TAG = FotaFailedBaseFragment.class.getSimpleName();
    private Accessory accessoryManager;

    public void onAttach(Activity activity) {
        super.onAttach(activity);
        accessoryManager = (Accessory) SystemServices.getSystemService("ACCESSORY_SERVICE", activity);
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        // Neutral button resets the accessory
        if (-3 == i) {
            accessoryManager.resetAccessory();
        }
        super.onClick(dialogInterface, i);
    }
}
