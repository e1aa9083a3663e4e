/*
 * Shows the current notifications as a list of rows, followed by one dismiss-all row whenever the
 * list is not empty. The source's set is first passed through SummaryFilter, and the whole list is
 * rebuilt only when the filtered contents differ from what is shown. Focus then goes to the row
 * whose tag matches the previously focused view, or else to the same position. The screen
 * registers itself as the source's listener in onInit and unregisters in onViewDestroyed; row
 * clicks reach the static helpers that open a notification page or the dismiss-all action page.
 */
package com.velnenor.hostapp.swr30.extension.notifications;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.session.MediaSession;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnenor.hostapp.notification.NotificationEntry;
import com.velnenor.hostapp.notification.NotificationSource;
import com.velnenor.hostapp.notification.SummaryFilter;
import com.velnenor.hostapp.swr30.R;
import com.velnenor.hostapp.swr30.extension.PagingScreen;
import com.velnenor.hostapp.swr30.extension.notifications.actions.FailableActionPage;
import com.velnenor.hostapp.swr30.extension.notifications.actions.FocusDrawableFactory;
import com.velnenor.hostapp.swr30.notification.NotificationContent;
import com.velnenor.hostapp.swr30.notification.NotificationsListener;
import com.velnenor.smartwear.hostapp.util.Listener;

import java.util.Arrays;
import java.util.List;
import java.util.SortedSet;

public class NotificationListExtension extends PagingScreen implements Listener {

    private static final Class<NotificationListExtension> LOG_TAG = NotificationListExtension.class;
    final NotificationSource notificationSource;
    private ViewGroup listContainer;
    private final SummaryFilter notificationSorter = new SummaryFilter();
    /**
     * The last filtered set shown; it is null until the first updateList, which forces the first
     * build.
     */
    private SortedSet<NotificationEntry> notifications;

    public NotificationListExtension(NotificationSource notificationStore) {
        this.notificationSource = notificationStore;
    }

    /**
     * Opens the page that dismisses all notifications.
     */
    static void showDismissAll(NotificationListExtension screen) {
        // Builds an action from the clear icon, the localized dismiss-all label and the
        // dismiss-all intent, and shows it on a FailableActionPage that replaces this screen
        // through switchTo.
        NotificationCompat.Action action = new NotificationCompat.Action(R.drawable.ic_notify_clear_normal,
                screen.host.context.getString(R.string.notification_action_dismiss_all),
                NotificationsListener.createDismissAllIntent(screen.host.context));
        screen.switchTo(new FailableActionPage(action));
    }

    /**
     * Opens the page of the given notification, a media page if it has a media session.
     */
    static void openNotification(NotificationListExtension screen, NotificationEntry notification) {
        // A null entry is ignored.
        if (notification != null) {
            MediaSession.Token token;
            NotificationPage page;
            // Media session tokens are only read from Lollipop on; on older systems, or when the
            // entry has no session, the plain NotificationPage is used. The page is pushed with
            // pushScreen, unlike the dismiss-all page, which uses switchTo.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                    && (token = notification.getMediaSessionToken(screen.host.context)) != null) {
                page = new MediaNotificationPage(notification, screen.notificationSource, token);
            } else {
                page = new NotificationPage(notification, screen.notificationSource);
            }
            screen.pushScreen(page);
        }
    }

    @Override
    public final void onInit() {
        // The layout and listContainer are set up before the first updateList, which reads both
        // view and listContainer.
        inflateLayout(R.layout.notification_list);
        listContainer = (ViewGroup) view.findViewById(R.id.notification_list);
        super.onInit();
        updateList(notificationSource.getNotifications());
        // Registered after the initial fill; onViewDestroyed removes this listener again.
        notificationSource.addListener(this);
    }

    @Override
    public final void onChange(Object newValue) {
        // The source is expected to deliver a SortedSet of entries; a redraw is scheduled only
        // when updateList reports a change.
        boolean needsRefresh = updateList((SortedSet<NotificationEntry>) newValue);
        if (needsRefresh) {
            this.scheduleRefresh();
        }
    }

    /**
     * Compares the tags of two views without failing on null. The same view, or two nulls, match,
     * and exactly one null does not; otherwise the tags match when they are identical or equal.
     */
    private static boolean sameTag(final View one, final View two) {
        boolean result = one == two;
        if (!result) {
            if (one == null && two != null || two == null && one != null) {
                result = false;
            } else {
                Object tagOne = one.getTag();
                Object tagTwo = two.getTag();
                result = tagOne == tagTwo;
                if (!result) {
                    if (tagOne != null) {
                        result = tagOne.equals(tagTwo);
                    } else if (tagTwo != null) {
                        result = tagTwo.equals(tagOne);
                    }
                }
            }
        }
        return result;
    }

    private boolean updateList(
            SortedSet<NotificationEntry> updatedNotifications) {
        updatedNotifications = SummaryFilter
                .filterSummaries(updatedNotifications);
        // Arrays.equals compares element by element with equals, so any change in order, count or
        // entry forces a rebuild; an equal set leaves the views and focus untouched.
        boolean needsRefresh = notifications == null
                || !Arrays.equals(updatedNotifications.toArray(),
                        notifications.toArray());
        if (needsRefresh) {
            // try to restore focus, use focusable list on the container
            final View currentFocus = getFocusedView();
            final int focusId;
            if (currentFocus != null) {
                // The index of the focused view among the container's focusables is kept as a
                // fallback position. It is -1 when focus lies outside the container, and 0 is used
                // when nothing is focused.
                focusId = listContainer.getFocusables(View.FOCUS_DOWN).indexOf(
                        currentFocus);
            } else {
                focusId = 0;
            }
            notifications = updatedNotifications;

            View empty = view.findViewById(R.id.empty);
            // The empty placeholder is visible only when the filtered set has no entries.
            empty.setVisibility(notifications.size() > 0 ? View.GONE
                    : View.VISIBLE);

            // Rows are recreated from scratch each time, so the tags set below are what let focus
            // follow an entry to its new row.
            listContainer.removeAllViews();
            View focus = null;
            for (NotificationEntry notification : notifications) {
                ViewGroup container = listContainer;
                LayoutInflater inflater = LayoutInflater.from(container
                        .getContext());
                View item = inflater.inflate(R.layout.notification_list_item,
                        container, false);

                final TextView title = (TextView) item
                        .findViewById(R.id.notification_title);
                final TextView text = (TextView) item
                        .findViewById(R.id.notification_text);
                item.setTag(notification);

                CharSequence aTitle = NotificationContent.getTitle(host.context,
                        notification);
                CharSequence aText = NotificationContent.getText(host.context,
                        notification);

                title.setText(aTitle);

                // With no text, a non-empty title may wrap to two lines; with neither, both fields
                // stay blank.
                if (!TextUtils.isEmpty(aText)) {
                    text.setText(aText);
                } else if (!TextUtils.isEmpty(aTitle)) {
                    title.setMaxLines(2);
                }

                ImageView icon = (ImageView) item
                        .findViewById(R.id.notification_icon);
                Bitmap largeIcon = NotificationContent.getLargeIcon(
                        notification);

                // Rows without a large icon keep whatever image the row layout defines.
                if (largeIcon != null) {
                    icon.setImageDrawable(FocusDrawableFactory
                            .createFocusDrawable(host.context,
                                    largeIcon));
                }

                View focusable = item
                        .findViewById(R.id.notification_action_focusable);
                final NotificationClickListener clickListener = new NotificationClickListener(
                        this, notification);
                focusable.setOnClickListener(clickListener);
                // Both the row and its focusable child carry the entry as their tag, so sameTag
                // matches the new row against whichever of the two held focus.
                focusable.setTag(notification);
                item.setTag(notification);

                container.addView(item);
                // Only the first row whose tag matches the old focus is chosen.
                if (focus == null && sameTag(item, currentFocus)) {
                    focus = findFocusable(item);
                }
            }

            // The dismiss-all row is added only below a non-empty list. It is tagged with the
            // dismiss_all id, so focus on it also survives a rebuild.
            if (notifications.size() > 0) {
                ViewGroup container = listContainer;
                LayoutInflater inflater = LayoutInflater.from(container
                        .getContext());
                View item = inflater.inflate(R.layout.notification_list_item,
                        container, false);
                TextView title = (TextView) item
                        .findViewById(R.id.notification_title);
                title.setText(R.string.notification_action_dismiss_all);
                title.setMaxLines(2);

                ImageView icon = (ImageView) item
                        .findViewById(R.id.notification_icon);
                Bitmap largeIcon = BitmapFactory.decodeResource(
                        host.context.getResources(),
                        R.drawable.ic_notify_clear_normal);
                if (largeIcon != null) {
                    icon.setImageDrawable(FocusDrawableFactory
                            .createFocusDrawable(host.context,
                                    largeIcon));
                }

                View focusable = item
                        .findViewById(R.id.notification_action_focusable);
                final FlagClickListener clickListener = new FlagClickListener(
                        this);
                focusable.setOnClickListener(clickListener);
                focusable.setTag(R.id.dismiss_all);
                item.setTag(R.id.dismiss_all);

                container.addView(item);
                if (sameTag(item, currentFocus)) {
                    focus = findFocusable(item);
                }
            }
            if (focus == null) {
                List<View> focusables = listContainer
                        .getFocusables(View.FOCUS_DOWN);
                // The fallback clamps the old index to the last focusable. For example, index 4
                // with three focusables now gives min(2, 4) = 2. An old index of -1, or an empty
                // container, gives a negative id and no focus request.
                int id = Math.min(focusables.size() - 1, focusId);
                if (id >= 0) {
                    requestFocusOn(focusables.get(id));
                }
            } else {
                requestFocusOn(focus);
            }
        }
        return needsRefresh;
    }

    /**
     * Returns the row itself if it is focusable, else its first focusable descendant in downward
     * order, or null when it has none.
     */
    private static View findFocusable(final View item) {
        View activeView = null;
        if (item.isFocusable()) {
            activeView = item;
        } else {
            List<View> focusables = item.getFocusables(View.FOCUS_DOWN);
            if (!focusables.isEmpty()) {
                activeView = focusables.get(0);
            } else {
            }
        }
        return activeView;
    }

    @Override
    public final void onViewDestroyed() {
        super.onViewDestroyed();
        // Unregisters so that the source no longer calls onChange for this destroyed view.
        notificationSource.removeListener(this);
    }
}
