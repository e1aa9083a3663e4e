/*
 * Hosts the notification screens and a first-in, first-out queue of notifications still to be
 * shown. setNotifications appends new non-summary entries to the queue. While the extension is not
 * visible, it also pushes an item screen for the head of the queue and sends a snapshot of the top
 * screen to the accessory; while it is visible, it only sends the vibration sequence. Repository
 * updates, registered in onFirstEnter, prune queued entries that have disappeared, and pushing a
 * NotificationPage removes its entry from the queue. Whenever the stack empties, the head of the
 * queue is shown, or the notification list if the queue is empty.
 */
package com.velnenor.hostapp.swr30.extension.notifications;

import android.content.Context;
import android.graphics.Bitmap;

import com.velnenor.hostapp.notification.NotificationEntry;
import com.velnenor.hostapp.notification.NotificationRepository;
import com.velnenor.hostapp.notification.SummaryFilter;
import com.velnenor.hostapp.swr30.accessory.Accessory;
import com.velnenor.hostapp.swr30.application.BitmapConverter;
import com.velnenor.hostapp.swr30.extension.ActivityExtension;
import com.velnenor.hostapp.swr30.extension.BaseScreen;
import com.velnenor.hostapp.swr30.extension.ControlState;
import com.velnenor.hostapp.swr30.extension.ActivityControlScreen;
import com.velnenor.hostapp.swr30.extension.ScreenId;
import com.velnenor.hostapp.swr30.proto.AppSection;
import com.velnenor.hostapp.swr30.proto.Config;
import com.velnenor.hostapp.swr30.proto.PageList;
import com.velnenor.hostapp.swr30.proto.PageListBuilder;
import com.velnenor.hostapp.swr30.proto.RecordBuilder;
import com.velnenor.smartwear.hostapp.util.Listener;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.SortedSet;

public class NotificationsExtension extends NotificationDetailsExtension implements Listener {
    public static final Class<NotificationsExtension> TAG = NotificationsExtension.class;
    /**
     * Static home id in the notifications section with the short -1; sendNotifications tags the
     * page list with this id, not with the id passed to the constructor.
     */
    private static ScreenId screenId = new ScreenId(AppSection.NOTIFICATIONS, (short) -1);
    private final NotificationRepository notificationRegistry;
    private SummaryFilter summaryFilter;
    private LinkedList<NotificationEntry> pendingNotifications;

    public NotificationsExtension(Context context, NotificationRepository notificationRegistry,
                                  Accessory accessory, ScreenId screenId, ActivityExtension extension) {
        super(context, accessory, screenId, extension);
        summaryFilter = new SummaryFilter();
        this.notificationRegistry = notificationRegistry;
        pendingNotifications = new LinkedList<>();
    }

    public static ScreenId getHomeScreenId() {
        return screenId;
    }

    public static ActivityExtension createInfo(Context context) {
        return new NotificationsExtensionInfo(context);
    }

    @Override
    public final void onMessage(int messageId, String message) {
    }

    @Override
    public final void onScreenPushed(BaseScreen page, int stackSize) {
        super.onScreenPushed(page, stackSize);
        new StringBuilder("onPagePushed, ").append(page.getClass()).append(" stack: ").append(stackSize);
        // Pushing a detail page means its notification is now on screen, so that notification is
        // removed from the queue.
        if (page instanceof NotificationPage) {
            showTopNotification();
        }
    }

    @Override
    public final void onChange(Object object) {
        // Any queued entry that the repository set no longer contains is dropped through the
        // iterator; for example, a queue of A, B, C with B gone becomes A, C.
        SortedSet set = (SortedSet) object;
        Iterator<NotificationEntry> iterator = pendingNotifications.iterator();
        while (iterator.hasNext()) {
            if (!set.contains(iterator.next())) {
                iterator.remove();
            }
        }
    }

    public final void setNotifications(SortedSet<NotificationEntry> set, List<Integer> list) {
        // Summaries are filtered out first, and entries already queued are skipped, so a repeated
        // update does not queue the same notification twice.
        for (NotificationEntry notificationEntry : SummaryFilter.filterSummaries(set)) {
            if (!pendingNotifications.contains(notificationEntry)) {
                pendingNotifications.add(notificationEntry);
            }
        }
        // A visible extension keeps its current screen and only vibrates. Otherwise the head of
        // the queue is pushed before sendNotifications, which captures the top screen and so sends
        // the new item. With an empty queue, nothing is pushed or sent.
        if (state == ControlState.VISIBLE) {
            sendVibrationSequence(list);
        } else if (!pendingNotifications.isEmpty()) {
            super.pushScreen(new NotificationItemExtension(notificationRegistry, pendingNotifications.pop()), false);
            sendNotifications(list);
        }
    }

    public final void sendNotifications(List<Integer> list) {
        int initialized = 1;
        ScreenId screenId = NotificationsExtension.screenId;
        Bitmap bitmap = captureTopScreen();
        // The page list carries the captured bitmap converted to panel bytes, plus the values
        // after ActivityControlScreen.truncate.
        PageListBuilder pageList = PageList.newBuilder().setId(screenId.toInt());
        pageList.setData(com.google.c.d.a(BitmapConverter.toPanelBytes(bitmap)));
        List truncate = ActivityControlScreen.truncate(list);
        pageList.ensureValuesIsMutable();
        com.google.c.k.a(truncate, pageList.values);
        RecordBuilder config = Config.newBuilder();
        PageList build = pageList.buildPartial();
        // A memoizedIsInitialized of -1 counts as initialised and is stored as 1, and 1 passes.
        // Any other value, such as 0, makes the partial build fail with an exception before
        // anything is written.
        byte memoized = build.memoizedIsInitialized;
        if (memoized != -1) {
            if (memoized != 1) {
                initialized = 0;
            }
        } else {
            build.memoizedIsInitialized = 1;
        }
        if (initialized == 0) {
            throw new com.google.c.q();
        }
        config.packageInfo = build;
        config.bitField0 |= 16777216;
        accessory.writeMessage(config.build());
    }

    @Override
    public final void onFirstEnter() {
        super.onFirstEnter();
        notificationRegistry.addListener(this);
    }

    @Override
    public final void onVisible() {
        // With no screens yet, the head of the queue is shown if there is one, and the list
        // otherwise; with a NotificationPage on top, its entry leaves the queue.
        if (screens.isEmpty()) {
            if (pendingNotifications.isEmpty()) {
                showNotificationList();
            } else {
                super.pushScreen(new NotificationItemExtension(notificationRegistry, pendingNotifications.pop()), false);
            }
        } else if (getTopScreen() instanceof NotificationPage) {
            showTopNotification();
        }
        super.onVisible();
    }

    @Override
    public final void onReleased() {
        super.onReleased();
        // Releasing drops the queue and stops the repository updates that onFirstEnter started.
        pendingNotifications.clear();
        notificationRegistry.removeListener(this);
    }

    @Override
    public final void onStackEmpty() {
        new StringBuilder("onLastPagePopped. Empty:").append(pendingNotifications.isEmpty());
        // The next queued notification replaces the last popped screen, and the list appears only
        // once the queue is empty.
        if (!pendingNotifications.isEmpty()) {
            super.pushScreen(new NotificationItemExtension(notificationRegistry, pendingNotifications.pop()), false);
        } else {
            showNotificationList();
        }
    }

    private void showNotificationList() {
        super.pushScreen(new NotificationListExtension(notificationRegistry), false);
    }

    /**
     * The notification on the top page is shown now, so it leaves the queue.
     */
    private void showTopNotification() {
        pendingNotifications.remove(((NotificationPage) getTopScreen()).notification);
    }
}
