/*
 * Detail page for one notification: it shows the icon, relative time, title and text, then a row
 * of action items whose tags are their running index. onInit reads the text-size setting, inflates
 * and binds the layout, caps scrolling at the view height less one text size, and subscribes to
 * the notification source. Through NotificationUpdateListener, each update either swaps in a
 * changed entry and calls rebindViews or finishes the page. Subclasses extend addActions to put
 * their own items first, and bindViews resets pageIndex to 0 before every pass so indices restart
 * on each rebind. Choosing an action pushes a block, plain or input page, depending on the
 * action's kind.
 */
package com.velnenor.hostapp.swr30.extension.notifications;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.ba;
import android.support.v4.app.bs;
import android.support.v4.app.cv;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnenor.hostapp.notification.KeyedAction;
import com.velnenor.hostapp.notification.NotificationEntry;
import com.velnenor.hostapp.notification.NotificationSource;
import com.velnenor.hostapp.res.DrawableResources;
import com.velnenor.hostapp.res.StringResources;
import com.velnenor.hostapp.swr30.R;
import com.velnenor.hostapp.swr30.application.SettingsStore;
import com.velnenor.hostapp.swr30.extension.PagingScreen;
import com.velnenor.hostapp.swr30.extension.notifications.actions.BlockConfirmPage;
import com.velnenor.hostapp.swr30.extension.notifications.actions.FailableActionPage;
import com.velnenor.hostapp.swr30.extension.notifications.actions.FocusDrawableFactory;
import com.velnenor.hostapp.swr30.extension.notifications.actions.NotificationInputPage;
import com.velnenor.hostapp.swr30.notification.NotificationContent;
import com.velnenor.hostapp.swr30.utils.DateTimeUtils;
import com.velnenor.hostapp.swr30.utils.views.BlackAndWhiteImageView;
import com.velnenor.smartwear.hostapp.util.Listener;
import com.velnenor.smartwear.hostapp.locator.SystemServices;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.SortedSet;

public class NotificationPage extends PagingScreen {
    private static final Class<NotificationPage> TAG = NotificationPage.class;
    protected NotificationEntry notification;
    final NotificationSource notificationSource;
    /**
     * Tag for the next action item; subclasses share it so that their items and the ones added
     * here form one sequence.
     */
    protected int pageIndex;
    private final Listener<SortedSet<NotificationEntry>> updateListener = new NotificationUpdateListener(this);
    /**
     * True when the stored notification_text_size setting is "1"; it selects the large text
     * dimension instead of the normal one.
     */
    private boolean largeText;

    public NotificationPage(NotificationEntry entry, NotificationSource source) {
        notification = entry;
        notificationSource = source;
    }

    /**
     * The item is inflated detached and added explicitly. A null bitmap keeps the layout's default
     * icon, and a null label hides the label. The tag on the focusable child is what rebindViews uses
     * to restore focus.
     */
    protected static View addActionView(ViewGroup viewGroup, Bitmap bitmap, CharSequence labelText, int actionIndex, View.OnClickListener clickListener) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.notification_action_item, viewGroup, false);
        ImageView actionIcon = (ImageView) itemView.findViewById(R.id.notification_action_icon);
        TextView actionLabel = (TextView) itemView.findViewById(R.id.notification_action_label);
        if (bitmap != null) {
            actionIcon.setImageDrawable(FocusDrawableFactory.createFocusDrawable(viewGroup.getContext(), bitmap));
        }
        if (labelText == null) {
            actionLabel.setVisibility(View.GONE);
        } else {
            actionLabel.setText(labelText);
        }
        View focusTarget = itemView.findViewById(R.id.notification_action_focusable);
        focusTarget.setOnClickListener(clickListener);
        focusTarget.setTag(actionIndex);
        viewGroup.addView(itemView);
        return itemView;
    }

    // Opens the page that matches the kind of the chosen action
    static void onActionClicked(NotificationPage page, ba action) {
        cv[] remoteInputs = action.b;
        // KeyedAction is checked first, so it gets the block confirmation page even when its b
        // field is set. Otherwise a null b gives a FailableActionPage, and a non-null b gives a
        // NotificationInputPage built from the source and the current entry.
        if (action instanceof KeyedAction) {
            page.pushScreen(new BlockConfirmPage((KeyedAction) action));
        } else if (remoteInputs == null) {
            page.pushScreen(new FailableActionPage(action));
        } else {
            page.pushScreen(new NotificationInputPage(page.notificationSource, page.notification, action));
        }
    }

    private int getTextSize() {
        int dimenRes = largeText ? R.dimen.accessory_text_large : R.dimen.accessory_text_normal;
        // The result is in pixels, which is why bindViews sets the size with COMPLEX_UNIT_PX.
        return host.context.getResources().getDimensionPixelSize(dimenRes);
    }

    private void bindViews() {
        // Refills every view from the current notification, so rebindViews can call it again after
        // the entry is replaced; the icon is scaled to the icon view's layout width and height.
        LinearLayout mainLayout = (LinearLayout) view.findViewById(R.id.notification_main_layout);
        BlackAndWhiteImageView iconView = (BlackAndWhiteImageView) mainLayout.findViewById(R.id.notification_icon);
        iconView.setImageBitmap(NotificationContent.getScaledIcon(host.context, notification, iconView.getLayoutParams().width, iconView.getLayoutParams().height));
        ((TextView) mainLayout.findViewById(R.id.notification_time)).setText(DateTimeUtils.formatRelativeDate(notification.notification.when));
        ((TextView) mainLayout.findViewById(R.id.notification_title)).setText(NotificationContent.getTitle(host.context, notification));
        TextView textView = (TextView) mainLayout.findViewById(R.id.notification_text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) getTextSize());
        textView.setText(NotificationContent.getText(host.context, notification));
        ((LinearLayout) mainLayout.findViewById(R.id.notification_header_and_text)).setOnFocusChangeListener(new FocusChangeListener(this));
        LinearLayout actionsLayout = (LinearLayout) mainLayout.findViewById(R.id.notification_actions);
        // Clearing the row and zeroing pageIndex together make a rebind rebuild the same items
        // with the same tags, which rebindViews relies on to find the item that had focus.
        actionsLayout.removeAllViews();
        pageIndex = 0;
        addActions(actionsLayout);
    }

    @Override
    public void onInit() {
        // This is read before bindViews because getTextSize uses it; any stored value other than
        // "1", including the default "0", means normal size.
        largeText = ((SettingsStore) SystemServices.getSystemService("PERSISTENT_STORAGE_SERVICE", host.context)).getString("notification_text_size", "0").equals("1");
        inflateLayout(R.layout.notification_details);
        super.onInit();
        bindViews();
        // For example, a 400 px view with a 20 px text size allows 380 px of scrolling.
        setMaxScrollAmount(view.getHeight() - getTextSize());
        // The subscription comes last, after the views exist, because every update may rebind
        // them; onViewDestroyed removes the listener.
        notificationSource.addListener(updateListener);
    }

    protected void addActions(LinearLayout layout) {
        boolean canOpen;
        NotificationEntry notificationEntry = notification;
        Context context = host.context;
        Notification baseNotification = notificationEntry.notification;
        bs notificationBuilder = new bs(baseNotification);
        // Open is offered only when the notification has a content intent and the entry has an
        // activity class to receive the intent.
        if (notificationEntry.notification.contentIntent != null && notificationEntry.activityClass != null) {
            canOpen = true;
        } else {
            canOpen = false;
        }
        if (canOpen) {
            String value = context.getString(StringResources.notification_action_open);
            Class<?> openActivity = notificationEntry.activityClass;
            Intent intent = new Intent(context, openActivity);
            // The extras carry the entry's identity, content intent and auto-cancel flag to the
            // component named by activityClass, which is started as a service. The static
            // requestCode is incremented for each PendingIntent so that each one is distinct, and
            // FLAG_ONE_SHOT lets it fire once.
            intent.setAction("action_open_on_phone");
            intent.putExtra("extra_package", notificationEntry.packageName);
            intent.putExtra("extra_tag", notificationEntry.tag);
            intent.putExtra("extra_id", notificationEntry.id);
            intent.putExtra("extra_key", notificationEntry.key);
            intent.putExtra("extra_content_intent", notificationEntry.notification.contentIntent);
            intent.putExtra("extra_auto_cancel", NotificationEntry.hasFlag(notificationEntry.notification.flags, Notification.FLAG_AUTO_CANCEL));
            notificationBuilder.a(new ba(android.R.drawable.ic_menu_set_as, value, PendingIntent.getService(context, NotificationEntry.requestCode++, intent, PendingIntent.FLAG_ONE_SHOT)));
        }
        // Block is added for every notification with an activity class, dismiss only for
        // dismissible ones with one. Together with open, they go to notificationBuilder.a in that order.
        int actionIcon = DrawableResources.ic_block;
        String blockAction = context.getString(StringResources.notification_action_block);
        Class<?> blockActivity = notificationEntry.activityClass;
        if (blockActivity != null) {
            Intent blockIntent = new Intent(context, blockActivity);
            blockIntent.setAction("action_block");
            blockIntent.putExtra("extra_package", notificationEntry.packageName);
            // Block is a KeyedAction that carries the package name, which routes its click to the
            // block confirmation page.
            notificationBuilder.a(new KeyedAction(actionIcon,
                    blockAction, PendingIntent.getService(context, NotificationEntry.requestCode++, blockIntent, PendingIntent.FLAG_ONE_SHOT), notificationEntry.packageName));
        }
        if (notificationEntry.isDismissible() && notificationEntry.activityClass != null) {
            String dismissAction = context.getString(StringResources.notification_dismiss_action_label);
            Class<?> dismissActivity = notificationEntry.activityClass;
            Intent dismissIntent = new Intent(context, dismissActivity);
            dismissIntent.setAction("action_dismiss");
            dismissIntent.putExtra("extra_package", notificationEntry.packageName);
            dismissIntent.putExtra("extra_tag", notificationEntry.tag);
            dismissIntent.putExtra("extra_id", notificationEntry.id);
            dismissIntent.putExtra("extra_key", notificationEntry.key);
            notificationBuilder.a(new ba(android.R.drawable.ic_menu_close_clear_cancel, dismissAction, PendingIntent.getService(context, NotificationEntry.requestCode++, dismissIntent, PendingIntent.FLAG_ONE_SHOT)));
        }
        // The loop turns each collected entry into an item with the next pageIndex tag and an
        // ActionClickListener.
        Iterator<ba> iterator = notificationBuilder.a.iterator();
        while (iterator.hasNext()) {
            ba action = iterator.next();
            Bitmap actionIconBitmap = null;
            try {
                Resources iconResources = layout.getContext().getResources();
                // The block action's icon is a local drawable, so KeyedAction icons load from the
                // layout's resources. Other icons go through
                // NotificationContent.loadResourceBitmap against the notification's package, and a
                // missing package leaves the bitmap null, so the item keeps its default icon.
                if (action instanceof KeyedAction && iconResources != null && iconResources.getDrawable(action.c) != null) {
                    actionIconBitmap = ((BitmapDrawable) iconResources.getDrawable(action.c)).getBitmap();
                } else {
                    actionIconBitmap = NotificationContent.loadResourceBitmap(host.context, this.notification.packageName, action.c);
                }
            } catch (PackageManager.NameNotFoundException e) {
            }
            addActionView(layout, actionIconBitmap, action.d, pageIndex,
                (View.OnClickListener) new ActionClickListener(this, action));
            pageIndex++;
        }
        layout.addView(new View(host.context));
    }

    @Override
    public final void onShow() {
        super.onShow();
        // This matches FocusChangeListener: the page is inactive while the header-and-text block
        // is the focused view, and active otherwise.
        setActive(getFocusedView() != view.findViewById(R.id.notification_header_and_text));
    }

    @Override
    public final void onHide() {
        super.onHide();
        // A hidden page is reset to active whatever holds focus.
        setActive(true);
    }

    @Override
    public void onViewDestroyed() {
        super.onViewDestroyed();
        notificationSource.removeListener(updateListener);
    }

    protected void rebindViews() {
        // Rebinding runs only while some view has focus. That view's tag (the action index, or
        // null for an untagged view) is read before bindViews replaces the items.
        View focusedView = getFocusedView();
        if (focusedView != null) {
            Integer actionIndex = ((Integer) focusedView.getTag());
            bindViews();
            LinearLayout mainLayout = (LinearLayout) view.findViewById(R.id.notification_main_layout);
            List<View> focusables = mainLayout.getFocusables(View.FOCUS_DOWN);
            if (!focusables.isEmpty()) {
                for (View candidate : focusables) {
                    // Focus goes to the first focusable whose tag equals the saved one; for
                    // example, index 2 refocuses the rebuilt third item. If none matches, the
                    // views stay rebound without focus being restored or a refresh being
                    // scheduled.
                    if (Objects.equals(actionIndex, candidate.getTag())) {
                        requestFocusOn(candidate);
                        scheduleRefresh();
                        return;
                    }
                }
            }
        }
    }
}
