/*
 * Builds a scrollable details screen with a header-and-text block and one extra action row, whose
 * focusable view gets a ClickForwarder for this page. openConfiguration wraps the notification
 * settings activity, with its parent stack, in a PendingIntent and hands it to a
 * FailableActionPage, which sends it and shows the outcome. The page is inactive while the
 * header-and-text block has focus, and it is set active again when hidden.
 */
package com.velnenor.hostapp.swr30.extension.notifications;

import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.app.ba;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnenor.hostapp.swr30.R;
import com.velnenor.hostapp.swr30.activity.fragment.notifications.NotificationsControlConfigurationActivity;
import com.velnenor.hostapp.swr30.extension.PagingScreen;
import com.velnenor.hostapp.swr30.extension.notifications.actions.FailableActionPage;
import com.velnenor.hostapp.swr30.extension.notifications.actions.FocusDrawableFactory;

public final class NotificationDetailsPage
    extends PagingScreen {

    // Runs an action that opens the notification settings on the phone
    static void openConfiguration(NotificationDetailsPage page) {
        Intent intent = new Intent(page.host.context.getApplicationContext(),
                NotificationsControlConfigurationActivity.class);
        TaskStackBuilder builder = TaskStackBuilder.create(page.host.context);
        // addParentStack adds the activity's declared parent chain, so back navigation from the
        // settings screen goes through those parents.
        builder.addParentStack(NotificationsControlConfigurationActivity.class);
        builder.addNextIntent(intent);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses a matching existing PendingIntent and
        // replaces its extras instead of creating a new one.
        PendingIntent pendingIntent = builder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
        ba action = new ba(android.R.drawable.ic_menu_set_as,
                page.host.context.getString(R.string.notification_action_open), pendingIntent);
        // FailableActionPage sends this intent itself; if its action.e is null or sending throws,
        // it shows the failed page instead.
        page.switchTo(new FailableActionPage(action));
    }

    @Override
    public final void onInit() {
        inflateLayout(R.layout.notification_details_intro);
        LinearLayout layout = (LinearLayout) this.view.findViewById(R.id.notification_main_layout);
        this.view.findViewById(R.id.notification_header_and_text).setOnFocusChangeListener(
                new DetailsFocusListener(this));
        // Inflated without attaching, so its icon, label and listener are set before addView.
        View openAction = LayoutInflater.from(layout.getContext()).inflate(R.layout.notification_action_item, layout, false);
        ImageView openActionIcon = (ImageView) openAction.findViewById(R.id.notification_action_icon);
        TextView openActionText = (TextView) openAction.findViewById(R.id.notification_action_label);
        openActionText.setText(R.string.notification_action_open);
        BitmapDrawable openActionBitmap = (BitmapDrawable) this.host.context.getResources().getDrawable(android.R.drawable.ic_menu_set_as);
        // Without a drawable the icon view is left as the layout defines it.
        if (null != openActionBitmap) {
            Bitmap bitmap = openActionBitmap.getBitmap();
            // The icon shows the plain bitmap when focused and an inverted copy otherwise.
            Drawable focus = FocusDrawableFactory.createFocusDrawable(this.host.context, bitmap);
            openActionIcon.setImageDrawable(focus);
        }
        openAction.findViewById(R.id.notification_action_focusable).setOnClickListener(new ClickForwarder(this));
        layout.addView(openAction);
        // An empty view follows the row, the same pattern the input page uses after each choice.
        layout.addView(new View(this.host.context));
        super.onInit();
        // Scroll limit is the view height minus one normal text size: for example, a 400 px view
        // with a 24 px text dimension gives 376 px.
        setMaxScrollAmount(this.view.getHeight()
                - this.host.context.getResources().getDimensionPixelSize(
                        R.dimen.accessory_text_normal));
    }

    @Override
    public final void onShow() {
        super.onShow();
        // Active unless the header-and-text block is the focused view, the same rule
        // DetailsFocusListener applies on focus changes.
        setActive(getFocusedView() != this.view.findViewById(R.id.notification_header_and_text));
    }

    @Override
    public final void onHide() {
        super.onHide();
        // Reset to active on hide, whatever the focus was.
        setActive(true);
    }
}
