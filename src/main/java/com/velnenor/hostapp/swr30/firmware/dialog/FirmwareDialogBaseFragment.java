/*
 * Base for the firmware dialogs. It keeps the attached activity from onAttach until onDetach and
 * closes both the dialog and that activity on cancel. Both show overloads are wrapped, so an
 * IllegalStateException from the fragment machinery leaves the dialog unshown instead of
 * propagating.
 */
package com.velnenor.hostapp.swr30.firmware.dialog;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.os.Bundle;

import com.velnenor.hostapp.swr30.firmware.FotaNotification;

/**
 * DialogFragment that can be dismissed by a click or by cancelling, cancelling the notification
 * in the process.
 */
public abstract class FirmwareDialogBaseFragment extends DialogFragment implements
        DialogInterface.OnClickListener {


    protected Activity activity;

    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    public void onCancel(DialogInterface dialogInterface) {
        dismissAllowingStateLoss();
        activity.finish();
    }

    public void onClick(DialogInterface dialogInterface, int button) {
        // -1 is DialogInterface.BUTTON_POSITIVE, which only dismisses. Every other button,
        // including the neutral OK buttons used by the dialogs in this package, runs onCancel and
        // so also finishes the activity.
        if (-1 == button) {
            dismissAllowingStateLoss();
        } else {
            onCancel(dialogInterface);
        }
        FotaNotification.cancelNotification(getActivity());
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    public int show(FragmentTransaction fragmentTransaction, String tag) {
        try {
            return super.show(fragmentTransaction, tag);
        } catch (IllegalStateException illegalstateexception) {
            // Returns -1 in place of a back stack identifier when showing fails.
            return -1;
        }
    }

    public void show(FragmentManager fragmentManager, String tag) {
        try {
            super.show(fragmentManager, tag);
        } catch (IllegalStateException illegalstateexception) {
            return;
        }
    }
}
