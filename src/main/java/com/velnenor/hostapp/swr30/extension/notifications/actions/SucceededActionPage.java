/*
 * Status page shown once an action send completes; it keeps the sent page's text and shows the
 * success icon and title.
 */
package com.velnenor.hostapp.swr30.extension.notifications.actions;

import com.velnenor.hostapp.swr30.R;

public final class SucceededActionPage
    extends AlertActionPage {

    public SucceededActionPage(FailableActionPage nextAction) {
        super(nextAction.getText());
    }

    @Override
    protected final int getIconResId() {
        return R.drawable.action_succeed;
    }

    @Override
    protected final CharSequence getTitle() {
        return this.host.context.getString(R.string.notification_succeeded_action_title);
    }
}
