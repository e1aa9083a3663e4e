/*
 * Completion callback for the block intent send: the page finishes only when the result code is 0
 * and stays open for any other code.
 */
package com.velnenor.hostapp.swr30.extension.notifications.actions;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;

final class BlockConfirmFinishedListener implements PendingIntent.OnFinished {
    final BlockConfirmPage page;

    BlockConfirmFinishedListener(BlockConfirmPage page) {
        this.page = page;
    }

    @Override
    public final void onSendFinished(PendingIntent pendingIntent, Intent intent, int code, String data,
            Bundle extras) {
        if (code == 0) {
            this.page.finish();
        }
    }
}
