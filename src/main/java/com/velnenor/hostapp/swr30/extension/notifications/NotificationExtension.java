package com.velnenor.hostapp.swr30.extension.notifications;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.velnenor.hostapp.notification.NotificationRepository;
import com.velnenor.hostapp.swr30.accessory.Accessory;
import com.velnenor.hostapp.swr30.extension.ActivityExtension;
import com.velnenor.hostapp.swr30.extension.BaseScreen;
import com.velnenor.hostapp.swr30.extension.ScreenId;

/**
 * The main class for the notification extension screen.
 * 
 * Description: The notification extension is the remote app that shows
 *              the notification screens.
 * 
 */
public class NotificationExtension extends NotificationDetailsExtension {

    /**
     * The store passed to the list screen on first entry.
     */
    private NotificationRepository notifications;
    public static final Class<NotificationExtension> CLASS_TAG = NotificationExtension.class;

    /**
     * Main constructor for the {@link NotificationExtension} class.
     * 
     * @param context The application context.
     * @param notificationStore The store of received notifications.            
     * @param accessory The SmartWatch that this application is running on.
     * @param extensionId The id of the extension this applications represents.
     * @param remoteAppConfig The configuration of the remote app.            
     */
    public NotificationExtension(Context context,
            NotificationRepository notificationStore, Accessory accessory,
            ScreenId extensionId, ActivityExtension remoteAppConfig) {
        super(context, accessory, extensionId, remoteAppConfig);
        notifications = notificationStore;
    }

    /**
     * Creates the configuration of the notification remote app.
     */
    public static ActivityExtension createDefault(
            final Context context) {
        return new NotificationExtensionConfig(context);
    }

    @Override
    public final void onMessage(int message, String data) {
        // Both message and data are ignored. Every call pushes a fresh list page.
        NotificationListPage root = new NotificationListPage();

        pushScreen(root, false);

        // Captured after the push, so the icon shows the newly pushed list page.
        Bitmap screenshot = captureTopScreen();
        setIcon(new BitmapDrawable(
                context.getResources(), screenshot));

        refreshView();
    }

    @Override
    public final void onFirstEnter() {
        super.onFirstEnter();
        // On first entry, the list is backed by the notification store.
        NotificationListExtension root = new NotificationListExtension(
                notifications);
        pushScreen(root, false);
    }

    @Override
    public final void onVisible() {
        super.onVisible();
        // Refreshing starts each time the screen becomes visible, not only the first time.
        startRefresh();
    }

    @Override
    public final void onStackEmpty() {
        super.onStackEmpty();
        // Once the last screen is popped, the whole extension finishes.
        sendStop();
    }

    /**
     * Drops the list page that was pushed only to draw the icon.
     */
    private void refreshView() {
        removeTopScreen();
    }

    private void startRefresh() {
        BaseScreen top = getTopScreen();
        if (top != null) {
            top.scheduleRefresh();
        }
    }
}
