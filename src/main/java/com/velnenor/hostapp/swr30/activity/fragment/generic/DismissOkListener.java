/*
 * Dismisses whichever dialog delivered the click, regardless of the button index.
 */
package com.velnenor.hostapp.swr30.activity.fragment.generic;

import android.content.DialogInterface;

final class DismissOkListener implements DialogInterface.OnClickListener {
    final OkDialog dialog;

    DismissOkListener(OkDialog d) {
        this.dialog = d;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
