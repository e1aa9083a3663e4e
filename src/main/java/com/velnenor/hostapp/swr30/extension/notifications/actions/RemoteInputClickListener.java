/*
 * Microphone row handler: it opens a SpeechRecordingPage with the input page's shared
 * speechHelper, its action, and remoteInput.a as the key under which the recognized text is
 * returned.
 */
package com.velnenor.hostapp.swr30.extension.notifications.actions;

import android.support.v4.app.cv;
import android.view.View;

final class RemoteInputClickListener implements View.OnClickListener {
    final NotificationInputPage page;
    final cv remoteInput;

    RemoteInputClickListener(NotificationInputPage page, cv remoteInput) {
        this.page = page;
        this.remoteInput = remoteInput;
    }

    @Override
    public final void onClick(View view) {
        page.switchTo(new SpeechRecordingPage(page.speechHelper, page.action, remoteInput.a));
    }
}
