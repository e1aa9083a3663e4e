/*
 * Notification detail page for a media session. It opens a MediaController on the given token and
 * puts buttons for the available media actions ahead of the ordinary notification actions. It
 * rebinds its views when the controller reports a playback-state or queue change: MediaCallback
 * sets needsRefresh and then calls rebindViews, which acts only while the flag is set and clears
 * it. The callback is registered from onInit until onViewDestroyed.
 */
package com.velnenor.hostapp.swr30.extension.notifications;

import android.annotation.TargetApi;
import android.graphics.drawable.BitmapDrawable;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.widget.LinearLayout;

import com.velnenor.hostapp.notification.NotificationEntry;
import com.velnenor.hostapp.notification.NotificationSource;

@TargetApi(21)
public class MediaNotificationPage extends NotificationPage {
    private static final Class<MediaNotificationPage> TAG = MediaNotificationPage.class;
    private final MediaController.Callback callback = new MediaCallback(this);
    private final MediaSession.Token sessionToken;
    boolean needsRefresh;
    MediaController controller;

    public MediaNotificationPage(NotificationEntry entry, NotificationSource source, MediaSession.Token token) {
        super(entry, source);
        sessionToken = token;
    }

    @Override
    public final void onInit() {
        // The controller must exist before super.onInit, because its bindViews reaches addActions
        // here, which reads the controller.
        controller = new MediaController(host.context, sessionToken);
        super.onInit();
        // The callback is registered only after the views are bound, since every callback ends in
        // rebindViews, which rebinds those views.
        controller.registerCallback(callback, handler);
    }

    @Override
    protected final void addActions(LinearLayout layout) {
        // The buttons are tagged from pageIndex upward. For example, with STATE_PLAYING, play is
        // skipped, and pause, volume, next and previous take tags 0 to 3, leaving 4 onward for the
        // items that super.addActions adds.
        if (sessionToken != null && controller.getPlaybackState() != null) {
            MediaAction[] actions = {new PlayAction(this), new PauseAction(this), new VolumeAction(this), new SkipNextAction(this), new SkipPreviousAction(this)};
            for (int index = 0; index < 5; index++) {
                MediaAction action = actions[index];
                if (action.isAvailable()) {
                    MediaActionClickListener listener = new MediaActionClickListener(this, action);
                    BitmapDrawable drawable = (BitmapDrawable) host.context.getResources().getDrawable(action.iconRes);
                    addActionView(layout, drawable != null ? drawable.getBitmap() : null, layout.getContext().getText(action.labelRes), pageIndex, listener);
                    pageIndex++;
                }
            }
        }
        super.addActions(layout);
    }

    @Override
    public final void onViewDestroyed() {
        super.onViewDestroyed();
        controller.unregisterCallback(callback);
    }

    @Override
    protected final void rebindViews() {
        // Calls made while the flag is clear, such as those from the notification update listener,
        // do nothing.
        if (needsRefresh) {
            needsRefresh = false;
            super.rebindViews();
        }
    }
}
