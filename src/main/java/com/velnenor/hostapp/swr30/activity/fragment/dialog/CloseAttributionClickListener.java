/*
 * Closes the open-source attribution dialog when its OK button is clicked.
 */
package com.velnenor.hostapp.swr30.activity.fragment.dialog;

import android.view.View;

final class CloseAttributionClickListener implements View.OnClickListener {
    final OpenSourceAttributionDialog dialog;

    CloseAttributionClickListener(OpenSourceAttributionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }

}
