/*
 * Shows one notification on the watch as a single screen and moves to its full NotificationPage on
 * a volume key or a tap. onInit picks one of two layouts from the privacy setting and from whether
 * the notification carries a picture, then fills the title, text and icon. It then registers a
 * NotificationsChangedListener with the repository, and onViewDestroyed removes it again. That
 * listener finishes this screen once the notification is no longer in the repository's set.
 */
package com.velnenor.hostapp.swr30.extension.notifications;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnenor.hostapp.notification.NotificationEntry;
import com.velnenor.hostapp.notification.NotificationRepository;
import com.velnenor.hostapp.swr30.R;
import com.velnenor.hostapp.swr30.accessory.AccessoryController;
import com.velnenor.hostapp.swr30.extension.BaseScreen;
import com.velnenor.hostapp.swr30.extension.ClickType;
import com.velnenor.hostapp.swr30.extension.KeyType;
import com.velnenor.hostapp.swr30.extension.PressType;
import com.velnenor.hostapp.swr30.notification.NotificationContent;
import com.velnenor.hostapp.swr30.utils.views.BlackAndWhiteImageView;
import com.velnenor.smartwear.hostapp.locator.SystemServices;

/**
 * The extension view for a single notification.
 * 
 * Description: Shows the title, text and icon of one notification; a volume
 *              key or a tap opens the notification page.
 * 
 */
public final class NotificationItemExtension extends BaseScreen {

    private final NotificationEntry notification;
    private final NotificationsChangedListener listener;
    private final NotificationRepository notificationStore;

    /**
     * Public constructor for the {@link NotificationItemExtension} class.
     *             
     */
    public NotificationItemExtension(
            NotificationRepository notificationStore, NotificationEntry notification) {
        this.notificationStore = notificationStore;
        this.notification = notification;
        // The listener is built once here, so the same instance that onInit adds is the one
        // onViewDestroyed removes.
        this.listener = new NotificationsChangedListener(this, this.notification);
    }

    @Override
    public final void onInit() {
        super.onInit();
        Context context = host.context;

        Bitmap appIcon;
        // In privacy mode only the app icon and a title from the three-argument getTitle are
        // shown; the text field is not filled and any picture is skipped.
        if (notificationStore.settings.isPrivacyEnabled()) {
            inflateLayout(R.layout.notification_title_view_icon);
            appIcon = NotificationContent.getIcon(context, notification);
            ((TextView) view.findViewById(R.id.notification_title)).setText(
                    NotificationContent.getTitle(context, notification, true));
        } else {
            Bitmap picture = NotificationContent.getPicture(notification);
            CharSequence title = NotificationContent.getTitle(context, notification);
            CharSequence text = NotificationContent.getText(context, notification);

            // Without a picture, the icon layout shows the notification's app icon; with one, the
            // picture layout shows the picture and uses the large icon in place of the app icon.
            if (picture == null) {
                inflateLayout(R.layout.notification_title_view_icon);
                appIcon = NotificationContent.getIcon(context, notification);
            } else {
                inflateLayout(R.layout.notification_title_view);
                BlackAndWhiteImageView pictureView = (BlackAndWhiteImageView) view
                        .findViewById(R.id.notification_picture);
                AccessoryController settings = (AccessoryController) SystemServices
                        .getSystemService("ACCESSORY_SETTINGS_SERVICE",
                                context);
                // The picture is drawn inverted whenever the dark theme is selected.
                pictureView.setInverted(!settings.isLightTheme());
                pictureView.setImageBitmap(picture);
                appIcon = NotificationContent.getLargeIcon(notification);
            }
            ((TextView) view.findViewById(R.id.notification_title))
                    .setText(title);
            ((TextView) view.findViewById(R.id.notification_text))
                    .setText(text);
        }
        ((ImageView) view.findViewById(R.id.notification_icon))
                .setImageBitmap(appIcon);
        // Must stay paired with removeListener in onViewDestroyed; otherwise the repository keeps
        // calling this listener, which can finish the screen after its view is gone.
        notificationStore.addListener(listener);
    }

    @Override
    public final void onViewDestroyed() {
        super.onViewDestroyed();
        notificationStore.removeListener(listener);
    }

    @Override
    public final void onKeyEvent(KeyType key, PressType action) {
        // Volume keys open the notification whatever the press type; other keys keep the base
        // behaviour.
        if (key != KeyType.KEY_VOL_DOWN && key != KeyType.KEY_VOL_UP) {
            super.onKeyEvent(key, action);
        } else {
            showNotification();
        }
    }

    @Override
    public final void onTapGesture(ClickType type) {
        showNotification();
    }

    private void showNotification() {
        // The new page gets the same entry and repository, so it shows and tracks the same
        // notification.
        switchTo(new NotificationPage(notification, notificationStore));
    }
}
