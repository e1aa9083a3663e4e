/*
 * Status page for an action that could not be sent; it keeps the failed page's text, shows the
 * failure icon and title, and schedules finish at 5000 ms.
 */
package com.velnenor.hostapp.swr30.extension.notifications.actions;

import com.velnenor.hostapp.swr30.R;

public final class FailedActionPage
    extends AlertActionPage {

    public FailedActionPage(FailableActionPage nextAction) {
        super(nextAction.getText());
        this.scheduleFinish(5000);
    }

    @Override
    protected final int getIconResId() {
        return R.drawable.action_failed;
    }

    @Override
    protected final CharSequence getTitle() {
        return this.host.context.getString(R.string.notification_failed_action_title);
    }
}
