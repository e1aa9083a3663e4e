/*
 * Status page shown after the user cancels a pending reply; it keeps the text of the cancelled
 * page and shows the cancelled icon and title.
 */
package com.velnenor.hostapp.swr30.extension.notifications.actions;

import com.velnenor.hostapp.swr30.R;

public final class CancelledActionPage
    extends AlertActionPage {

    public CancelledActionPage(FailableActionPage nextAction) {
        super(nextAction.getText());
    }

    @Override
    protected final int getIconResId() {
        return R.drawable.action_cancelled;
    }

    @Override
    protected final CharSequence getTitle() {
        return this.host.context.getString(R.string.notification_cancelled_action_title);
    }
}
