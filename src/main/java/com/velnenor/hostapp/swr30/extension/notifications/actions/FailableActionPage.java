/*
 * Status page that sends action.e at most once and reports the outcome by switching pages. A
 * SucceededActionPage comes from the send's completion callback, and a FailedActionPage is shown
 * when action.e is null or sending throws. The send happens in onTimeout, and only while host is
 * set. Subclasses change what is sent by overriding sendPendingIntent.
 */
package com.velnenor.hostapp.swr30.extension.notifications.actions;

import android.app.PendingIntent;
import android.support.v4.app.ba;

import com.velnenor.hostapp.swr30.R;

public class FailableActionPage extends NotificationActionPage {

    private static final Class<FailableActionPage> pageClass;
    /**
     * Guards against sending twice, for example when a main-key press and a timeout on a
     * RecordingActionPage both call sendAction.
     */
    private boolean sent;
    protected PendingIntent.OnFinished finishedCallback;

    static {
        pageClass = com.velnenor.hostapp.swr30.extension.notifications.actions.FailableActionPage.class;
    }

    public FailableActionPage(ba action) {
        // action.d becomes the page text, which the result pages built from this page reuse.
        super(action, action.d);
        this.finishedCallback = new ActionFinishedListener(this);
    }

    private void showFailedAction() {
        switchTo(new FailedActionPage(this));
    }

    @Override
    public void onInit() {
        super.onInit();
        this.scheduleFinish(1);
    }

    @Override
    public final void onTimeout() {
        // A page with no host has no context to send from, so the timeout does nothing.
        if (this.host != null) {
            this.sendAction();
        }
        else {
            this.getClass();
        }
    }

    @Override
    protected int getIconResId() {
        return R.drawable.message_send_cancel_0;
    }

    @Override
    protected final CharSequence getTitle() {
        return this.host.context.getString(R.string.notification_action_cancel);
    }

    // Sends the action once; later calls are ignored
    protected final void sendAction() {
        if (!this.sent) {
            // Set before sending, so a failed send is not retried either.
            this.sent = true;
            if (this.action.e == null) {
                showFailedAction();
            }
            else {
                try {
                    sendPendingIntent();
                }
                catch (PendingIntent.CanceledException e) {
                    new StringBuilder().append("PendingIntent cancelled: ").append(e.getMessage());
                    showFailedAction();
                }
                catch (Exception e) {
                    showFailedAction();
                }
            }
        }
        else {
        }
    }

    protected void sendPendingIntent()
            throws PendingIntent.CanceledException {
        // Request code 0 and no fill-in intent; the result arrives on this page's handler through
        // ActionFinishedListener.
        action.e.send(this.host.context, 0, null, this.finishedCallback, this.handler);
    }
}
