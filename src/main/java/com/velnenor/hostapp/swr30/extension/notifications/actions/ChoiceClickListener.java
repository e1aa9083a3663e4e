/*
 * Click listener for one predefined reply row: it hands the page, the row's choice text and the
 * remoteInput to NotificationInputPage.sendChoice, which starts a RecordingActionPage for that
 * text.
 */
package com.velnenor.hostapp.swr30.extension.notifications.actions;

import android.support.v4.app.cv;
import android.view.View;

final class ChoiceClickListener implements View.OnClickListener {
    final CharSequence choice;
    final NotificationInputPage page;
    final cv remoteInput;

    ChoiceClickListener(NotificationInputPage page, CharSequence choice, cv remoteInput) {
        this.page = page;
        this.choice = choice;
        this.remoteInput = remoteInput;
    }

    @Override
    public final void onClick(View view) {
        NotificationInputPage.sendChoice(page, remoteInput, choice);
    }
}
