/*
 * Countdown page that sends a text reply after a delay, giving the user a chance to cancel first.
 * The icon moves through three stages of 1666 ms each, redrawn by UpdateTask. A main-key press
 * sends at once, and a tap switches to CancelledActionPage. To send, it puts the text under
 * extraKey in a results bundle, passes action.b, a new intent and that bundle to cv.a, and then
 * sends action.e with request code 1 and that intent.
 */
package com.velnenor.hostapp.swr30.extension.notifications.actions;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.ba;
import android.support.v4.app.cv;

import com.velnenor.hostapp.swr30.R;
import com.velnenor.hostapp.swr30.extension.ClickType;
import com.velnenor.hostapp.swr30.extension.KeyType;
import com.velnenor.hostapp.swr30.extension.PressType;

public final class RecordingActionPage
    extends FailableActionPage {

    private final String extraKey;
    private long startTime;
    private final CharSequence text;
    private Runnable updateTask;

    public RecordingActionPage(ba action, String extraKey, CharSequence text) {
        super(action);
        this.updateTask = new UpdateTask(this);
        this.extraKey = extraKey;
        this.text = text;
    }

    final void scheduleUpdate() {
        // UpdateTask re-posts this after each refresh, so updates repeat until onViewDestroyed
        // removes the task.
        this.handler.postDelayed(this.updateTask, 1666);
    }

    @Override
    public final void onInit() {
        // The start time is taken before super.onInit, whose first bind already calls
        // getIconResId.
        this.startTime = SystemClock.elapsedRealtime();
        super.onInit();
        // Called after super.onInit, so 5000 ms is the last finish timer this page requests.
        this.scheduleFinish(5000);
        scheduleUpdate();
    }

    @Override
    public final void onKeyEvent(KeyType keyType, PressType event) {
        if (KeyType.KEY_MAIN == keyType) {
            // The main key sends right away; the sent flag in sendAction keeps a later timeout
            // from sending again.
            scheduleFinish(0);
            sendAction();
        }
        else {
            super.onKeyEvent(keyType, event);
        }
    }

    @Override
    public final void onTapGesture(ClickType type) {
        scheduleFinish(0);
        switchTo(new CancelledActionPage(this));
    }

    @Override
    public final void onViewDestroyed() {
        super.onViewDestroyed();
        this.handler.removeCallbacks(this.updateTask);
    }

    // Countdown icon for the time left before the action is sent
    @Override
    protected final int getIconResId() {
        int icon;
        long elapsedTime = SystemClock.elapsedRealtime() - this.startTime;
        // Example: at 2000 ms elapsed, the value falls in 1666 to 3331 and shows the 33 icon; at
        // 5000 ms or later, the success icon shows.
        if (elapsedTime < 1666) {
            icon = R.drawable.message_send_cancel_0;
        }
        else if (elapsedTime < 3332) {
            icon = R.drawable.message_send_cancel_33;
        }
        else if (elapsedTime < 5000) {
            icon = R.drawable.message_send_cancel_66;
        }
        else {
            icon = R.drawable.action_succeed;
        }
        return icon;
    }

    @Override
    protected final CharSequence getText() {
        return this.text;
    }

    @Override
    protected final void sendPendingIntent()
            throws PendingIntent.CanceledException {
        Bundle results = new Bundle();
        // extraKey comes from the remote input that produced this reply.
        results.putCharSequence(this.extraKey, this.text);
        Intent intent = new Intent();
        cv.a(this.action.b, intent, results);
        this.action.e.send(this.host.context, 1, intent, this.finishedCallback, this.handler);
    }
}
