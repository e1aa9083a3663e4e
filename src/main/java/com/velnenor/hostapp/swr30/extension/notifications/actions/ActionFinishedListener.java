/*
 * Completion callback for a FailableActionPage's send: whatever result code comes back, it
 * replaces the page with a SucceededActionPage built from that page's text.
 */
package com.velnenor.hostapp.swr30.extension.notifications.actions;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;

final class ActionFinishedListener implements PendingIntent.OnFinished {
    final FailableActionPage page;

    ActionFinishedListener(FailableActionPage page) {
        this.page = page;
    }

    @Override
    public final void onSendFinished(PendingIntent pendingIntent, Intent intent, int code, String data,
            Bundle extras) {
        page.switchTo(new SucceededActionPage(page));
    }
}
