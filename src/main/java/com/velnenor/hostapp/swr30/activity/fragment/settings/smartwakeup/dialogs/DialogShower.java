package com.velnenor.hostapp.swr30.activity.fragment.settings.smartwakeup.dialogs;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;

/**
 * Helper that shows dialogs without duplicates.
 */
public final class DialogShower {

    /**
     * Shows a given dialog if a fragment with the same tag is not found.
     * @param fragmentManager the FragmentManager.
     * @param dialog the dialog to show.
     * @param tag the dialog tag.
     */
    public static void showIfAbsent(
            FragmentManager fragmentManager, DialogFragment dialog, String tag) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // If a fragment is already registered under the tag, a repeated request shows nothing.
        // When the dialog is shown, it is added to the back stack, so Back pops it.
        if (fragmentManager.findFragmentByTag(tag) == null) {
            transaction.addToBackStack(null);
            dialog.show(transaction, tag);
        }
    }

}
