/*
 * Base for short status pages that show a title, a text and an optional icon, and that schedule
 * their own finish. Subclasses must supply the title and may override the icon and text.
 * refreshPage rebinds the whole view, so values that change over time, such as a countdown icon,
 * appear on screen.
 */
package com.velnenor.hostapp.swr30.extension.notifications.actions;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnenor.hostapp.swr30.R;
import com.velnenor.hostapp.swr30.extension.BaseScreen;

public abstract class AlertActionPage extends BaseScreen {
    private final CharSequence title;

    public AlertActionPage(CharSequence message) {
        this.title = message;
    }

    private void bindAlertView() {
        inflateLayout(R.layout.notification_alert_page);
        ((TextView) this.view.findViewById(R.id.page_text)).setText(getText());
        ((TextView) this.view.findViewById(R.id.action_title)).setText(getTitle());
        ImageView image = (ImageView) this.view.findViewById(R.id.action_icon);
        int resId = getIconResId();
        // Icon id 0, the default, hides the image entirely so it takes no layout space.
        if (resId == 0) {
            image.setVisibility(View.GONE);
        }
        else {
            image.setVisibility(View.VISIBLE);
            image.setImageResource(resId);
        }
    }

    @Override
    public void onInit() {
        super.onInit();
        bindAlertView();
        scheduleFinish(2000);
    }

    @Override
    public void onViewDestroyed() {
        super.onViewDestroyed();
        scheduleFinish(0);
    }

    protected final void refreshPage() {
        // Rebinding inflates the layout again and re-reads title, text and icon before calling
        // scheduleRefresh.
        bindAlertView();
        scheduleRefresh();
    }

    protected int getIconResId() {
        return 0;
    }

    protected abstract CharSequence getTitle();

    protected CharSequence getText() {
        return this.title;
    }
}
