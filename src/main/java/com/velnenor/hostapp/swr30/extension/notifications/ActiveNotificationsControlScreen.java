/*
 * Runs a notifications screen on the accessory by overriding the lifecycle callbacks of
 * NotificationsBaseScreen. On open it installs an empty ContentPage, turns the screen bitmap into
 * a drawable and shows the screen. On each resume it swaps in a NotificationsListScreen built from
 * the injected NotificationStore. Pause and close call the superclass step first and then pause or
 * close the screen. createDescriptor returns a new instance of the companion descriptor class.
 */
package com.velnenor.hostapp.swr30.extension.notifications;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;

import com.velnenor.hostapp.notification.NotificationStore;
import com.velnenor.hostapp.swr30.accessory.AccessoryConnection;
import com.velnenor.hostapp.swr30.extension.ExtensionHost;
import com.velnenor.hostapp.swr30.extension.ScreenDescriptor;

public class ActiveNotificationsControlScreen extends NotificationsBaseScreen {

    public static final Class<ActiveNotificationsControlScreen> screenClass = ActiveNotificationsControlScreen.class;

    private NotificationStore notificationStore;

    public ActiveNotificationsControlScreen(Context context,
                                            NotificationStore notificationStore,
                                            AccessoryConnection accessoryConnection,
                                            ExtensionHost extensionHost,
                                            ScreenDescriptor screenDescriptor) {
        super(context, accessoryConnection, extensionHost, screenDescriptor);
        this.notificationStore = notificationStore;
    }

    @Override
    public final void onOpen(int screenSizeWidth, String screenType) {
        super.setPage(new ContentPage(), false);
        setScreenDrawable(new BitmapDrawable(this.context.getResources(), getScreenBitmap()));
        showScreen();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A new list page is built on every resume, so the page shown reflects the store's
        // contents at that moment rather than a list kept from an earlier visit.
        super.setPage(new NotificationsListScreen(notificationStore), false);
    }

    @Override
    protected final void onPause() {
        super.onPause();
        pauseScreen();
    }

    @Override
    protected final void onClose() {
        super.onClose();
        closeScreen();
    }

    public static ScreenDescriptor createDescriptor(Context context) {
        return new ActiveNotificationsControlScreen$ActiveNotificationsControlDescriptor(context);
    }
}
