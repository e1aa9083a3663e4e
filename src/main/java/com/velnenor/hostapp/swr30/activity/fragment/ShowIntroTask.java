/*
 * Shows the intro on the band. It takes the home screen NotificationsExtension from the
 * ScreenManager registered as SCREEN_CONTROLLER_SERVICE, pushes a new IntroExtension onto it, and
 * then sends notifications for a one-element id list.
 */
package com.velnenor.hostapp.swr30.activity.fragment;

import android.content.Context;

import com.velnenor.hostapp.swr30.extension.ScreenManager;
import com.velnenor.hostapp.swr30.extension.notifications.IntroExtension;
import com.velnenor.hostapp.swr30.extension.notifications.NotificationsExtension;
import com.velnenor.smartwear.hostapp.locator.SystemServices;

import java.util.ArrayList;

final class ShowIntroTask implements Runnable {
    final ReleaseNotesDialog dialog;
    final Context context;

    ShowIntroTask(final ReleaseNotesDialog dialog, final Context context) {
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public final void run() {
        // The cast expects the service lookup to return a ScreenManager; any other type throws
        // ClassCastException.
        NotificationsExtension notificationsExtension = ((ScreenManager) SystemServices.getSystemService("SCREEN_CONTROLLER_SERVICE",
                context)).homeScreen;
        // IntroExtension is added before sendNotifications is called; the id list holds one fixed value.
        notificationsExtension.pushScreen(new IntroExtension(), false);
        // A fresh list is built on every run and holds only the value 250.
        ArrayList<Integer> param = new ArrayList<Integer>();
        param.add(Integer.valueOf(250));
        notificationsExtension.sendNotifications(param);
    }
}
