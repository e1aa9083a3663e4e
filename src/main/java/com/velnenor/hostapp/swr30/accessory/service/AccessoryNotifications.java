/*
 * Builds the status notification that AccessoryService posts and also passes to startForeground,
 * using the accessory's connection state and the controller's settings. A custom RemoteViews
 * layout carries the title, the main icon and up to three status icons. Which icons show, which
 * images they use and the priority all depend on one of three cases: stamina, connected or
 * disconnected. Each call also replaces the launch PendingIntent that opens the app's launcher
 * activity.
 */
package com.velnenor.hostapp.swr30.accessory.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.bf;
import android.view.View;
import android.widget.RemoteViews;

import com.velnenor.hostapp.swr30.R;
import com.velnenor.hostapp.swr30.accessory.Accessory;
import com.velnenor.hostapp.swr30.accessory.AccessoryController;
import com.velnenor.hostapp.swr30.accessory.event.AccessoryState;

/**
 * Factory class to provide within-service notifications.
 */
public final class AccessoryNotifications {

    public static Notification buildNotification(final Context context,
            final Accessory accessoryManager, final AccessoryController settings
    ) {
        final bf builder = new bf(context);

        // Notification category "status"
        builder.w = "status";

        RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.notification_item);

        // The state is read once here but is used only in the connected case, for the battery
        // level.
        final AccessoryState state = accessoryManager.getState();

        String sender = context.getString(R.string.product_name);
        String title;
        String ticker;
        int iconResource;
        int smallIconResource;

        // Stamina mode is checked first, so it takes precedence even while the accessory is
        // connected; all three status icons are hidden.
        if (settings.isStaminaModeOn()) { /// The accessory is in stamina mode
            title = context.getString(R.string.title_stamina_mode);
            ticker = context.getString(R.string.title_stamina_mode);
            iconResource = R.drawable.stamina_mode;
            smallIconResource = R.drawable.stamina_mode;
            contentView.setViewVisibility(R.id.do_not_disturb_icon, View.GONE);
            contentView.setViewVisibility(R.id.smart_wake_up_icon, View.GONE);
            contentView.setViewVisibility(R.id.battery_icon, View.GONE);
            builder.j = Notification.PRIORITY_MIN;
        } else if (accessoryManager.isConnected()) {
            title = context.getString(R.string.status_notification_connected);
            ticker = context.getString(R.string.status_notification_connected_ticker, sender);

            if (settings.isDndEnabled()) {
                contentView.setImageViewResource(R.id.do_not_disturb_icon,
                        R.drawable.do_not_disturb_enabled);
                contentView.setViewVisibility(R.id.do_not_disturb_icon, View.VISIBLE);
            } else {
                contentView.setViewVisibility(R.id.do_not_disturb_icon, View.GONE);
            }

            if (settings.hasEnabledAlarm()) {
                contentView.setImageViewResource(R.id.smart_wake_up_icon,
                        R.drawable.smart_wake_up_enabled);
                contentView.setViewVisibility(R.id.smart_wake_up_icon, View.VISIBLE);
            } else {
                contentView.setViewVisibility(R.id.smart_wake_up_icon, View.GONE);
            }

            // Even in the connected branch the state object may report disconnected; in that case
            // the battery_disconnected integer resource is used as the image level instead.
            int batteryLevel = state.isConnected() ? state.getLevel()
                    : context.getResources().getInteger(R.integer.battery_disconnected);

            contentView.setViewVisibility(R.id.battery_icon, View.VISIBLE);
            contentView.setImageViewResource(R.id.battery_icon,
                    R.drawable.battery_notification_level_list_drawable);
            // setImageLevel selects the matching item of the level-list drawable, so the battery
            // icon shows the level value set here.
            contentView.setInt(R.id.battery_icon, "setImageLevel", batteryLevel);
            builder.j = Notification.PRIORITY_MIN;

            iconResource = R.drawable.icon_connected;
            smallIconResource = R.drawable.icon_connected;
        } else {
            title = context.getString(R.string.status_notification_disconnected);
            iconResource = R.drawable.icon_disconnected;
            ticker = context.getString(R.string.status_notification_disconnected_ticker, sender);
            smallIconResource = R.drawable.icon_disconnected;
            contentView.setViewVisibility(R.id.do_not_disturb_icon, View.GONE);
            contentView.setViewVisibility(R.id.smart_wake_up_icon, View.GONE);
            contentView.setViewVisibility(R.id.battery_icon, View.GONE);
            // Only the disconnected case uses PRIORITY_DEFAULT; the stamina and connected cases
            // use PRIORITY_MIN.
            builder.j = Notification.PRIORITY_DEFAULT;
        }

        contentView.setTextViewText(R.id.notification_text, title);
        contentView.setImageViewResource(R.id.notification_icon, iconResource);

        // The circular icon background is set only on Lollipop (API 21) and later; older releases
        // show the icon without it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            contentView.setImageViewResource(R.id.notification_icon_background,
                    R.drawable.notification_circle);
        }

        builder.a(sender);
        builder.b(title);
        builder.c(ticker);
        builder.a(smallIconResource);

        // Cancel any existing launch intent before creating a fresh one
        PendingIntent launchIntent = AccessoryNotifications.createLaunchIntent(context);
        // Both calls build an equal intent with request code 0, so the first call returns the
        // PendingIntent already registered. Cancelling it invalidates the copies held by earlier
        // notifications, and the second call then registers a new one.
        launchIntent.cancel();
        builder.d = AccessoryNotifications.createLaunchIntent(context);

        builder.k = false;
        builder.B.contentView = contentView;
        return builder.a();
    }

    private static PendingIntent createLaunchIntent(Context context) {
        Intent intent = context.getPackageManager()
                .getLaunchIntentForPackage(context.getPackageName());
        // These flags bring the existing activity in the task to the front and reuse it, instead
        // of stacking a new instance on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // FLAG_UPDATE_CURRENT keeps any matching PendingIntent and replaces its extras with this
        // intent's.
        return PendingIntent.getActivity(context, 0, intent, PendingIntent
                .FLAG_UPDATE_CURRENT);
    }

}
