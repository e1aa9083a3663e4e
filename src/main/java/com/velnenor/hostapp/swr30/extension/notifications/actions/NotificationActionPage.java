/*
 * Alert page base that also holds the notification action that a subclass sends or replies to.
 */
package com.velnenor.hostapp.swr30.extension.notifications.actions;

import android.support.v4.app.ba;

public abstract class NotificationActionPage
    extends AlertActionPage {

    protected final ba action;

    public NotificationActionPage(ba action, CharSequence text) {
        super(text);
        this.action = action;
    }
}
