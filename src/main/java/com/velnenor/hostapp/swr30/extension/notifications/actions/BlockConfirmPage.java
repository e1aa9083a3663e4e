/*
 * Asks the user to confirm blocking notifications from one app, showing that app's label in the
 * prompt. Cancel finishes the page. Confirm sends notification.e, and the page finishes when that
 * send reports code 0 or throws.
 */
package com.velnenor.hostapp.swr30.extension.notifications.actions;

import android.app.PendingIntent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.velnenor.hostapp.notification.KeyedAction;
import com.velnenor.hostapp.swr30.R;
import com.velnenor.hostapp.swr30.extension.PagingScreen;

public class BlockConfirmPage extends PagingScreen {
    private static final Class<BlockConfirmPage> pageClass;

    /**
     * Created in the constructor, so every send uses the same listener bound to this page.
     */
    protected PendingIntent.OnFinished finishedCallback;
    private final KeyedAction notification;

    static {
        pageClass = BlockConfirmPage.class;
    }

    public BlockConfirmPage(KeyedAction notification) {
        super();
        this.finishedCallback = new BlockConfirmFinishedListener(this);
        this.notification = notification;
    }

    @Override
    public final void onInit() {
        this.inflateLayout(R.layout.notification_confirm_block_page);
        super.onInit();
        TextView tv = (TextView) this.view.findViewById(R.id.notification_action_block_text);
        PackageManager packageManager = this.host.context.getPackageManager();
        ApplicationInfo info = null;
        try {
            // notification.key is looked up as a package name; if no such package is installed,
            // the label falls back to an empty string.
            info = packageManager.getApplicationInfo(this.notification.key, 0);
        } catch (PackageManager.NameNotFoundException e1) {
        }
        String str = (String) (info != null ? packageManager.getApplicationLabel(info) : "");
        tv.setText(this.host.context.getString(R.string.block_confirmation_text, str));
        this.view.findViewById(R.id.layout_cancel).setOnClickListener(new BlockCancelClickListener(this));
        View layoutConfirm = this.view.findViewById(R.id.layout_confirm);
        layoutConfirm.setOnClickListener(new BlockConfirmClickListener(this));
        // Focus starts on the confirm control rather than on cancel.
        layoutConfirm.requestFocus();
    }

    protected final void sendBlockIntent() {
        // With a null notification.e, a confirm click does nothing and the page stays open.
        if (this.notification.e != null) {
            try {
                // Sends with code 0 and no fill-in intent; completion is reported on this page's
                // handler.
                this.notification.e.send(
                        this.host.context, 0, null, this.finishedCallback, this.handler);
            } catch (Exception e) {
                // Any send failure closes the page at once, without showing an error.
                finish();
            }
        }
    }
}
